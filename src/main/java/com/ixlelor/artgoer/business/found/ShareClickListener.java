/*
 * Logs an analytics event and then opens the search screen through ActivityNavigator, using
 * FoundFragment's activity as the context.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ShareClickListener implements View.OnClickListener {

    final FoundFragment owner;

    ShareClickListener(FoundFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtil.onEventByResId(owner.activity, R.string.um3_2_0_baidu_click_17);
        ActivityNavigator.openSearch(owner.activity);
    }
}
