/*
 * Click handler for one category tab: it moves the activity's ViewPager to its fixed position, and
 * onPageSelected then syncs the tab strip.
 */
package com.ixlelor.artgoer.business.design;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final DesginSelectImageActivity activity;
    final int position;

    TabClickListener(DesginSelectImageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(position);
    }

}
