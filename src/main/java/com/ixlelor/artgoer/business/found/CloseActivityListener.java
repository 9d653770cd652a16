/*
 * Closes the screen by finishing the send-topic activity that owns this click handler.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {

	final SendTopicActivity activity;
	
	CloseActivityListener(SendTopicActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
