/*
 * Switches the pager of MyCrowdsourcingProjectActivity to its first page, index 0, when the
 * attached view is clicked.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MyCrowdsourcingFirstTabClickListener implements View.OnClickListener {
    final MyCrowdsourcingProjectActivity activity;

    MyCrowdsourcingFirstTabClickListener(MyCrowdsourcingProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(0);
    }
}
