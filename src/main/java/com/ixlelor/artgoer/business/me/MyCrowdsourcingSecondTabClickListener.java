/*
 * Switches the pager of MyCrowdsourcingProjectActivity to its second page, index 1, when the
 * attached view is clicked.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MyCrowdsourcingSecondTabClickListener implements View.OnClickListener {
    final MyCrowdsourcingProjectActivity activity;

    MyCrowdsourcingSecondTabClickListener(MyCrowdsourcingProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(1);
    }
}
