/*
 * Calls the activity's onBackPressed, so the title bar button takes the same path as the back key.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;

/**
 * The title bar's back button of the video text page; leaves as the back key does.
 */
class BackClickListener implements View.OnClickListener {
	final VideoPlayTextDetailActivity activity;

	BackClickListener(VideoPlayTextDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
