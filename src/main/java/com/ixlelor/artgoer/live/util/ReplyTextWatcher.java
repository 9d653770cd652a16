/*
 * Keeps the reply input open while the user types. Each text change resets the panel's counter and
 * restarts the tick chain through startCountdown, so the roughly 14-second auto-hide counts from
 * the last keystroke.
 */
package com.ixlelor.artgoer.live.util;

import android.text.Editable;
import android.text.TextWatcher;

class ReplyTextWatcher implements TextWatcher {

	final LiveReplyPanel owner;

	ReplyTextWatcher(LiveReplyPanel owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
		owner.countdown = 0;
	}

	@Override
	public void onTextChanged(CharSequence cs, int start, int before, int count) {
		owner.startCountdown();
	}
}
