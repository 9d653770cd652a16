/*
 * Opens the location screen through ActivityNavigator when the attached view is clicked, using the
 * add-crowdsourcing activity it was built with.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class AddCrowdsourcingClickListener implements View.OnClickListener {
    final AddCrowdsourcingActivity activity;

    AddCrowdsourcingClickListener(AddCrowdsourcingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        ActivityNavigator.openLocation(activity);
    }
}
