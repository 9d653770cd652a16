/*
 * Sends a tap on the skip label to LoadBannerActivity.openMain. That method cancels the timer and
 * ignores the tap if the screen already left.
 */
package com.ixlelor.artgoer.business.start;

import android.view.View;

/** "跳过": straight on to the main screen. */
class BannerSkipClickListener implements View.OnClickListener {

	final LoadBannerActivity activity;

	BannerSkipClickListener(LoadBannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openMain();
	}
}
