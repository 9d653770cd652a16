/*
 * Opens the works screen for the card's work. When the card's position is 1, it first logs an
 * analytics click event; other positions only navigate.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class StatClickListener implements View.OnClickListener {
    final WorkListCardHolder holder;

    StatClickListener(WorkListCardHolder holder) {
        this.holder = holder;
    }

    public void onClick(View view) {
        switch (holder.position) {
            case 1:
                AnalyticsUtil.onEventByResId(holder.context, R.string.um3_4_0_baidu_click_11);
                break;
        }
        ActivityNavigator.openWorks(holder.context, holder.work);
    }
}
