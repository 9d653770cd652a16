/*
 * On click, opens the works-publishing screen from the edit activity, passing no request code,
 * unlike its sibling listeners.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ArtistAuthEditPreviewListener implements View.OnClickListener {
	final ArtistAuthEditActivity activity;

	ArtistAuthEditPreviewListener(ArtistAuthEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openPublishWorks(activity);
	}
}
