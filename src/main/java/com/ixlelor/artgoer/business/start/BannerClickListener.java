/*
 * Hands a tap on the advertisement image to LoadBannerActivity.openBanner. That method ignores the
 * tap when there is no URL or the screen has already left.
 */
package com.ixlelor.artgoer.business.start;

import android.view.View;

/** A tap on the start-up advertisement opens its page. */
class BannerClickListener implements View.OnClickListener {

	final LoadBannerActivity activity;

	BannerClickListener(LoadBannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openBanner();
	}
}
