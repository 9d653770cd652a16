/*
 * On tap, opens the rich-text page for a topic, passing its id, source table, source type and
 * marketing description. When type is 1, an analytics event is logged first; other types skip it.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicClickListener2 implements View.OnClickListener {
	final BaseViewHelper owner;
	final int type;
	final TopicVoModel topic;

	TopicClickListener2(BaseViewHelper owner, int type, TopicVoModel topic) {
		this.owner = owner;
		this.type = type;
		this.topic = topic;
	}

	@Override
	public void onClick(View view) {
		if (type == 1)
			AnalyticsUtil.onEventByResId(owner.context, R.string.um3_4_0_baidu_click_9);

		ActivityNavigator.openRichText(owner.context, topic.id, topic.scourceTable, topic.scourceType,
				topic.marketingDesc);
	}
}
