/*
 * Routes a click on the attached view to onBackPressed of MyCrowdsourcingProjectActivity, so the
 * activity handles going back itself.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MyCrowdsourcingBackClickListener implements View.OnClickListener {
    final MyCrowdsourcingProjectActivity activity;

    MyCrowdsourcingBackClickListener(MyCrowdsourcingProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
