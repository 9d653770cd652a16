/*
 * Handles a tap on a topic row in FollowListFragment: it records an analytics event by a single
 * resource id and opens the default home of the topic. The model is captured when the listener is
 * built, so each row's listener opens its own topic.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicClickListener implements View.OnClickListener {
    final FollowListFragment fragment;
    final TopicSecondModel model;

    TopicClickListener(FollowListFragment fragment, TopicSecondModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtil.onEventByResId(fragment.activity, R.string.um3_4_0_baidu_click_47);

        ActivityNavigator.openHuatiHomeDefault(fragment.activity, model.id);
    }
}
