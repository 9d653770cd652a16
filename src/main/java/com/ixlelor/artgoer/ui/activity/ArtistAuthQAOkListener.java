/*
 * Follows the same path as the confirm listener: opens the authentication edit screen, then
 * finishes this activity so it is not returned to.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ArtistAuthQAOkListener implements View.OnClickListener {
	final ArtistAuthQAActivity activity;

	ArtistAuthQAOkListener(ArtistAuthQAActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openArtistAuthEdit(activity);
		activity.finish();
	}
}
