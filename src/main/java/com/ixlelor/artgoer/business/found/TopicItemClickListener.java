/*
 * Row click handler for TopicListFragment that logs an analytics event and opens the topic home
 * screen for the bound topic's id.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicItemClickListener implements View.OnClickListener {
    final TopicListFragment fragment;
    final TopicSecondModel model;

    TopicItemClickListener(TopicListFragment fragment, TopicSecondModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        AnalyticsUtil.onEventByResId(fragment.activity, R.string.um3_4_0_baidu_click_47);
        // model.id is unboxed with intValue, so a topic whose id is null throws here.
        ActivityNavigator.openHuatiHomeDefault(fragment.activity, model.id.intValue());
    }
}
