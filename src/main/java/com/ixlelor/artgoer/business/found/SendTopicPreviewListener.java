/*
 * Click handler that opens the video recording screen through ActivityNavigator.openRecorderVideo,
 * with the send-topic activity as the caller.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class SendTopicPreviewListener implements View.OnClickListener {

	final SendTopicActivity activity;
	
	SendTopicPreviewListener(SendTopicActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ActivityNavigator.openRecorderVideo(activity);
	}

}
