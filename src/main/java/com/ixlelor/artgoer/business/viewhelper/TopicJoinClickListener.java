/*
 * Opens the topic home screen when a topic header is clicked, first logging an analytics event
 * chosen by the caller's type.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicJoinClickListener implements View.OnClickListener {

	final TopicViewHelper owner;
	final TopicVoModel topic;
	final int type;

	TopicJoinClickListener(TopicViewHelper owner, int type, TopicVoModel topic) {

		this.owner = owner;
		this.type = type;
		this.topic = topic;
	}

	@Override
	public void onClick(View v) {
		// Type 1 and type 2 each log a different event; any other value, such as 0, logs nothing
		// but still navigates.
		if(type == 1){
            AnalyticsUtil.onEventByResId(owner.context, R.string.um_baidu_click_13);
		}else if(type == 2){
            AnalyticsUtil.onEventByResId(owner.context, R.string.um3_2_0_baidu_click_20);

		}
		// topic is used without a null check; TopicViewHelper creates this listener only for
		// non-null topics.
		ActivityNavigator.openHuatiHomeDefault(owner.context,
				topic.id);
	}
}
