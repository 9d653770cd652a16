/*
 * Closes the artist certification screen when the view it is attached to is clicked.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ArtistAuthFinishListener implements View.OnClickListener {
	final ArtistAuthActivity activity;

	ArtistAuthFinishListener(ArtistAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
