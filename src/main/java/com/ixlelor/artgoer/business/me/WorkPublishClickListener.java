/*
 * Handles a tap on the publish button in ArtistWorkFragment's second row: it logs an analytics
 * event named by a string resource, then opens the publish-works screen.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class WorkPublishClickListener implements View.OnClickListener {
    final ArtistWorkFragment owner;

    WorkPublishClickListener(final ArtistWorkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    	AnalyticsUtil.onEventByResId(owner.context, R.string.um3_4_0_baidu_click_35);
        ActivityNavigator.openPublishWorks(owner.context);
    }
}
