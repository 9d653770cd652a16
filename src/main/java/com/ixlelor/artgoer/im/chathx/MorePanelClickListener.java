/*
 * Toggles the chat input: pressing while the "more" panel is open returns to text mode, and
 * otherwise the panel is opened through setInputMode.
 */
package com.ixlelor.artgoer.im.chathx;

import android.view.View;

/**
 * The "more" button beside the chat input: opens the panel of camera and picture buttons, or
 * closes it when it is open.
 */
class MorePanelClickListener implements View.OnClickListener {

	final ChatActivity activity;

	MorePanelClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setInputMode(activity.inputMode == ChatActivity.INPUT_MODE_MORE
				? ChatActivity.INPUT_MODE_TEXT : ChatActivity.INPUT_MODE_MORE);
	}
}
