/*
 * Leaves the video detail pager through its onBackPressed, the same path as the back key.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;

/**
 * The title bar's back button of the video detail pager.
 */
class TitlebarBackClickListener implements View.OnClickListener {
	final VideoPlayDetailActivity activity;

	TitlebarBackClickListener(VideoPlayDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
