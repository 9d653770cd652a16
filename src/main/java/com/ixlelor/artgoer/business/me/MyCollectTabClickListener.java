/*
 * Switches the pager to the page whose index matches the clicked view's position in tabButtons, so
 * the two orders must agree.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class MyCollectTabClickListener implements View.OnClickListener {
    final MyCollectActivity activity;

    MyCollectTabClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final int index = activity.tabButtons.indexOf(v);
        activity.viewPager.setCurrentItem(index);
    }
}
