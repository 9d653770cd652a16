/*
 * Writes each newly selected page index into the activity's currentPosition, so the activity knows
 * which video is showing.
 */
package com.ixlelor.artgoer.live.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the detail screen's current position on the page shown.
 */
class VideoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final VideoPlayDetailActivity activity;

	VideoPageChangeListener(VideoPlayDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPosition = position;
	}
}
