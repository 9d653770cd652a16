/*
 * Handles a tap on the more-topics entry in FoundHomeFragment's header: it records an analytics
 * event, then opens the found topic tab, passing 0 and null to openFoundTopicTab.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class MoreTopicClickListener implements View.OnClickListener {
    final FoundHomeFragment fragment;

    MoreTopicClickListener(FoundHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtil.onEventByResIds(fragment.activity, R.string.um4_2_0_baidu_click_17, R.string.um4_2_0_baidu_click_17_str);
        ActivityNavigator.openFoundTopicTab(fragment.activity, 0, null);
    }
}
