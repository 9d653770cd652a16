/*
 * Click listener for the pay-back list screen that finishes the activity it was constructed with,
 * whatever view was clicked.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CrowdfundingPayBackListActivity activity;

    BackClickListener(CrowdfundingPayBackListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
