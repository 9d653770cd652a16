/*
 * Logs an analytics event and then opens the community tag list screen, both through the owning
 * fragment's activity.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ImageTagListClickListener implements View.OnClickListener {
    final FoundCommunityFragment fragment;

    ImageTagListClickListener(FoundCommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The event is logged before navigation, so every click is counted.
        AnalyticsUtil.onEventByResId(fragment.activity,R.string.um3_4_0_baidu_click_44);
        ActivityNavigator.openCommunityTagList(fragment.activity);
    }
}
