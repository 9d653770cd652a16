/*
 * Closes the crowdsourcing list screen by calling finish() on the activity it was built with
 * whenever its view is clicked.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

class CrowdsourcingListBackListener implements View.OnClickListener {
    final CrowdsourcingListActivity activity;

    CrowdsourcingListBackListener(CrowdsourcingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
