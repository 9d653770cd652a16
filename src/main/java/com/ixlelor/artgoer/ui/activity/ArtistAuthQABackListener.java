/*
 * Back button listener that finishes the Q&A activity, returning to the screen beneath it in the
 * stack.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ArtistAuthQABackListener implements View.OnClickListener {
	final ArtistAuthQAActivity activity;

	ArtistAuthQABackListener(ArtistAuthQAActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
