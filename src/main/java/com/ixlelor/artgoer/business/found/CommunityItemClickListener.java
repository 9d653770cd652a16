/*
 * Click listener bound to one topic row in the community list. It logs an analytics event by
 * string resource, then opens that topic's home screen using the owning fragment's activity and
 * the topic's id.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CommunityItemClickListener implements View.OnClickListener {
    final CommunityListFragment owner;
    final TopicSecondModel topic;

    CommunityItemClickListener(CommunityListFragment owner, TopicSecondModel topic) {
        this.owner = owner;
        this.topic = topic;
    }

    public void onClick(View view) {
        AnalyticsUtil.onEventByResId(owner.activity, R.string.um3_4_0_baidu_click_47);
        ActivityNavigator.openHuatiHomeDefault(owner.activity, topic.id);
    }
}
