/*
 * Click listener for one TopicSecondModel on the topic group home screen: it records an analytics
 * event and then opens that item's topic home by its id. The model is fixed at construction, so
 * one instance serves one item.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicSecondClickListener implements View.OnClickListener {

    final TopicGroupHomeActivity activity;
    final TopicSecondModel model;

    TopicSecondClickListener(TopicGroupHomeActivity topicGroupHomeActivity, TopicSecondModel topicSecondModel) {
        this.activity = topicGroupHomeActivity;
        this.model = topicSecondModel;
    }

    @Override
    public void onClick(View view) {
        AnalyticsUtil.onEventByResId(activity, R.string.um3_4_0_baidu_click_51);
        ActivityNavigator.openHuatiHomeDefault(activity, model.id);
    }
}
