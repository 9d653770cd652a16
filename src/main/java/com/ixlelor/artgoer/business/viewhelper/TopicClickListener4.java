/*
 * Logs an analytics click event, then opens the rich-text page for a topic with its id, source
 * table, source type and marketing text. A null topic makes the click do nothing.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicClickListener4 implements View.OnClickListener {

	final TopicViewHolder owner;
	final TopicVoModel topic;

	TopicClickListener4(TopicViewHolder owner, TopicVoModel topic) {

		this.owner = owner;
		this.topic = topic;
	}

	@Override
	public void onClick(View v) {
		if (topic != null) {
            AnalyticsUtil.onEventByResIds(owner.context, R.string.um4_2_0_baidu_click_14, R.string.um4_2_0_baidu_click_14_str);
			ActivityNavigator.openRichText(owner.context, topic.id, topic.scourceTable, topic.scourceType, topic.marketingDesc);
		}
	}
}
