/*
 * Starts the crowdsourcing send screen through ActivityNavigator, with
 * MyCrowdsourcingProjectActivity as the starting activity, when the attached view is clicked.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class MyCrowdsourcingCreateClickListener implements View.OnClickListener {
    final MyCrowdsourcingProjectActivity activity;

    MyCrowdsourcingCreateClickListener(MyCrowdsourcingProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openSendCrowdsourcing(activity);
    }
}
