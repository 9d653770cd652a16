/*
 * Starts the crowdfunding send screen through ActivityNavigator from MyProjectActivity when the
 * attached view is clicked.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class MyProjectAddClickListener implements View.OnClickListener {
    final MyProjectActivity activity;

    MyProjectAddClickListener(MyProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openSendCrowdfunding(activity);
    }
}
