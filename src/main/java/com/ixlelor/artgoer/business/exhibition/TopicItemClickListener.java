/*
 * Opens the rich-text screen for the tapped topic with its id, source table, source type and
 * marketing description. The position indexes topics directly, and id.intValue() throws if that
 * topic's id is null.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TopicItemClickListener implements AdapterView.OnItemClickListener {

	final TopicSearchFragment fragment;

	TopicItemClickListener(TopicSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		ActivityNavigator.openRichText(fragment.hostActivity,
				fragment.topics.get(position).id.intValue(),
				fragment.topics.get(position).scourceTable,
				fragment.topics.get(position).scourceType,
				fragment.topics.get(position).marketingDesc);
	}

}
