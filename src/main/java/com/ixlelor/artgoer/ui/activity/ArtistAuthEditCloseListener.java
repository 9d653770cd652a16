/*
 * Click listener that closes the artist authentication edit screen by finishing the activity it
 * holds.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ArtistAuthEditCloseListener implements View.OnClickListener {
	final ArtistAuthEditActivity activity;

	ArtistAuthEditCloseListener(ArtistAuthEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
