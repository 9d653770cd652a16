/*
 * Finishes the detail activity passed in at construction on any tap, and the tapped view is
 * ignored.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

class DetailBackListener implements View.OnClickListener {
    final CrowdsourcingDeatailActivity activity;

    DetailBackListener(CrowdsourcingDeatailActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the detail screen.
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
