/*
 * Closes the pay list screen by calling finish() on its activity when the attached view is
 * clicked.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

class CrowdsourcingPayListBackListener implements View.OnClickListener {
    final CrowdsourcingPayListActivity activity;

    CrowdsourcingPayListBackListener(CrowdsourcingPayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
