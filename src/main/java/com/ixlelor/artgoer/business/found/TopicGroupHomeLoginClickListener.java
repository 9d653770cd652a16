/*
 * Click handler on the topic group home screen. When a user is logged in, it records an analytics
 * event and then opens the post-topic screen for the activity's current group id; otherwise it
 * opens login.
 */
package com.ixlelor.artgoer.business.found;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicGroupHomeLoginClickListener implements View.OnClickListener {

    final TopicGroupHomeActivity activity;

    TopicGroupHomeLoginClickListener(TopicGroupHomeActivity topicGroupHomeActivity) {
        this.activity = topicGroupHomeActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            if (UserInfoModel.getInstance().isLogin()) {
                AnalyticsUtil.onEventByResId(activity, R.string.um3_4_0_baidu_click_49);
                ActivityNavigator.openSendTopic(activity, activity.getTopicGroupId());
            } else {
                ActivityNavigator.openLogin((Context) activity);
            }

        } catch (Exception e) {
            // Any exception from the login check or from navigation is printed here, and the click
            // then has no further effect.
            e.printStackTrace();
        }
    }
}
