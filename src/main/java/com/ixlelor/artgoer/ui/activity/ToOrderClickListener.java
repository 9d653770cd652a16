/*
 * Click listener that opens the order list through ActivityNavigator, then finishes the pay status
 * screen.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * The pay status screen's order link: opens My orders, where the order just placed is listed, and
 * closes this screen.
 */
class ToOrderClickListener implements View.OnClickListener {

    final PaySuccessActivity activity;

    ToOrderClickListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openMyOrder(activity);
        // Finishing after the open means going back from the order list does not return to this
        // screen.
        activity.finish();
    }
}
