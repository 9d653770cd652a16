/*
 * Sends the typed text by calling the activity's sendText when the send button is clicked.
 */
package com.ixlelor.artgoer.im.chathx;

import android.view.View;

/**
 * The chat's send button: sends the typed text.
 */
class ChatSendClickListener implements View.OnClickListener {

	final ChatActivity activity;

	ChatSendClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendText();
	}
}
