/*
 * Back button listener that routes through onBackPressed, so any back handling the activity
 * overrides still applies.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ArtistListBackListener implements View.OnClickListener {
	final ArtistListActivity activity;

	ArtistListBackListener(ArtistListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
