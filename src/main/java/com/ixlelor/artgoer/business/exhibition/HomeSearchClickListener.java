/*
 * Handles the title bar search button: it logs an analytics event and then opens the home search
 * screen, using the home fragment's context for both calls.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class HomeSearchClickListener implements View.OnClickListener {
    HomeSearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    final HomeFragment fragment;

    @Override
    public void onClick(View v) {
        AnalyticsUtil.onEventByResId(fragment.context,
                R.string.um3_4_0_baidu_click_1);
        ActivityNavigator.openHomeSearch(fragment.context);
    }
}
