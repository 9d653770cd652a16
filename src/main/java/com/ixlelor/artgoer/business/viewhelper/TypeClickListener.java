/*
 * Handles taps on a topic label chip: it logs an analytics event and opens the topic group screen
 * for the value stored as position, which createLabelView fills with the label's labelId.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TypeClickListener implements android.view.View.OnClickListener {
    final TopicViewHolder4 outer;
    final int position;

    TypeClickListener(TopicViewHolder4 outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    public void onClick(View v) {
        AnalyticsUtil.onEventByResId(outer.context, R.string.um3_4_0_baidu_click_48);
        ActivityNavigator.openTopicGroupHomeDefault(outer.context, position);
    }
}
