package com.ixlelor.artgoer.im.chathx;

import android.view.View;

/**
 * The send button of the system-message screen: sends what is typed in the reply box.
 */
class SendClickListener implements View.OnClickListener {

	final ArtgoerSysMsgActivity activity;

	SendClickListener(ArtgoerSysMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendText();
	}
}
