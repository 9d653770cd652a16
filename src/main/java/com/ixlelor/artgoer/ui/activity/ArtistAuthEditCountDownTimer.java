/*
 * Countdown that locks the verification-code button while it runs, labels it with the get-again
 * text plus the whole seconds left, and unlocks it with the plain get-again text when done.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.CountDownTimer;

import com.ixlelor.artgoer.R;

class ArtistAuthEditCountDownTimer extends CountDownTimer {
	final ArtistAuthEditActivity activity;

	public ArtistAuthEditCountDownTimer(ArtistAuthEditActivity activity, long millisInFuture,
										long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.codeButton.setClickable(true);
		activity.codeButton.setText(R.string.get_again);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.codeButton.setClickable(false);
		StringBuilder text = new StringBuilder();
		text.append(activity.getString(R.string.get_again));
		// Integer division truncates, so 59,500 ms left shows as 59.
		text.append("(").append(millisUntilFinished / 1000).append("");
		activity.codeButton.setText(text);
	}
}
