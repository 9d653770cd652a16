/*
 * Handles a tap on the edit icon by calling the reply panel's startCountdown, which opens the
 * input field and starts its auto-hide timer.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;

class EditClickListener implements View.OnClickListener {

	final LiveReplyPanel owner;

	EditClickListener(LiveReplyPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.startCountdown();
	}
}
