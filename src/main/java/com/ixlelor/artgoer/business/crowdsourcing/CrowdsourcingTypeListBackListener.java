/*
 * Routes the title bar's back click through the activity's onBackPressed(), so its normal back
 * handling applies instead of a direct finish().
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

class CrowdsourcingTypeListBackListener implements View.OnClickListener {
    final CrowdsourcingTypeListActivity activity;

    CrowdsourcingTypeListBackListener(CrowdsourcingTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
