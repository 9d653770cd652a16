/*
 * Opens the artist work list for the topic held in extra.model, which TopicLoadHandler fills. It
 * then dismisses the popup and sets shouldRefresh to true.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ShowDetailClickListener implements View.OnClickListener {
	
	ShowDetailClickListener(HuoDongActivity activity) {
		this.activity = activity;
	}
	
	final HuoDongActivity activity;

	@Override
	public void onClick(View v) {
		TopicSearchParams params = new TopicSearchParams();
		params.model = activity.extra.model;
		ActivityNavigator.openArtistWorkList(activity.getActivityContext(), params);
		activity.popup.dismiss();
		activity.shouldRefresh = true;
	}
}
