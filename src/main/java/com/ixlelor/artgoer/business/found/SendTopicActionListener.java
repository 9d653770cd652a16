/*
 * Click handler that hands submitting the topic to the activity's trySubmit.
 */
package com.ixlelor.artgoer.business.found;

import android.view.View;

class SendTopicActionListener implements View.OnClickListener {

	final SendTopicActivity activity;
	
	SendTopicActionListener(SendTopicActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.trySubmit();
	}

}
