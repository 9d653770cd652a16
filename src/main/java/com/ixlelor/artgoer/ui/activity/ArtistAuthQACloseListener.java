/*
 * Close listener that finishes the Q&A activity, behaving the same as the back listener.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ArtistAuthQACloseListener implements View.OnClickListener {
	final ArtistAuthQAActivity activity;

	ArtistAuthQACloseListener(ArtistAuthQAActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
