/*
 * Click listener for the save button that delegates all work to the activity's submitVerify and
 * keeps no state of its own.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ArtistAuthEditSaveClickListener implements View.OnClickListener {
	final ArtistAuthEditActivity activity;

	ArtistAuthEditSaveClickListener(ArtistAuthEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitVerify();
	}
}
