/*
 * Click handler that opens the location screen through ActivityNavigator, with the send-topic
 * activity as the caller.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class SendTopicCommandListener implements View.OnClickListener {

	final SendTopicActivity activity;
	
	SendTopicCommandListener(SendTopicActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ActivityNavigator.openLocation(activity);
	}

}
