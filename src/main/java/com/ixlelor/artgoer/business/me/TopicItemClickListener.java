/*
 * Handles a tap on one topic row: it records an analytics event named by a string resource, then
 * opens that topic's home screen by its id.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicItemClickListener implements View.OnClickListener {
	final ArtistTopicFragment owner;
	/**
	 * This is set once at construction, so the listener opens the topic that was bound when it was
	 * created.
	 */
	final TopicSecondModel model;

	TopicItemClickListener(final ArtistTopicFragment owner,TopicSecondModel topicModel) {
		this.owner = owner;
		this.model=topicModel;
	}

	@Override
	public void onClick(View v) {
		AnalyticsUtil.onEventByResId(owner.context, R.string.um3_4_0_baidu_click_40);
		ActivityNavigator.openHuatiHomeDefault(owner.context, model.id);
	}
}
