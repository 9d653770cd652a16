/*
 * Logs an analytics event chosen by the type, then opens the topic list of one topic group.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicGroupClickListener implements View.OnClickListener {

    final TopicGroupHolder holder;
    final int groupId;
    final int type;

    TopicGroupClickListener(TopicGroupHolder holder, int type, int groupId) {
        this.holder = holder;
        this.type = type;
        this.groupId = groupId;
    }

    @Override
    public void onClick(View v) {

        // Types 0 and 1 log different events. Any other type logs nothing but still navigates.
        if (type == 0) {
            AnalyticsUtil.onEventByResId(holder.context, R.string.um3_3_0_baidu_click_2);
        } else if (type == 1) {
            AnalyticsUtil.onEventByResId(holder.context, R.string.um3_3_0_baidu_click_8);
        }
        // 跳转话题列表
        ActivityNavigator.openTopicGroupHomeDefault(holder.context, groupId);
    }
}
