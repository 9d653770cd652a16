/*
 * One-second CountDownTimer that writes the remaining whole seconds to LoadBannerActivity on each
 * tick and calls openMain when time runs out.
 */
package com.ixlelor.artgoer.business.start;

import android.os.CountDownTimer;

/** Counts the advertisement's seconds down on the skip button, then goes on to the main screen. */
class BannerCountDownTimer extends CountDownTimer {

	final LoadBannerActivity activity;

	BannerCountDownTimer(LoadBannerActivity activity, long millis) {
		super(millis, 1000);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Rounds up, so the label never shows 0 while time is left: 2001 ms gives (2001+999)/1000
		// = 3, and 1000 ms gives 1.
		activity.showSeconds((int) ((millisUntilFinished + 999) / 1000));
	}

	@Override
	public void onFinish() {
		activity.openMain();
	}
}
