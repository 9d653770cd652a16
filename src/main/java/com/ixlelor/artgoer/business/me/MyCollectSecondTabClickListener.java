/*
 * Switches MyCollectActivity's pager to the second page, index 1, when the attached view is
 * clicked.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MyCollectSecondTabClickListener implements View.OnClickListener {
    final MyCollectActivity activity;

    MyCollectSecondTabClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(1);
    }
}
