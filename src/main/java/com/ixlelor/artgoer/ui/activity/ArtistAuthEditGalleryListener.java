/*
 * On click, opens the text editor (not the single-line one) with the activity's joinExhibition
 * text under request code 10011, while the single-line editor uses 10012.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ArtistAuthEditGalleryListener implements View.OnClickListener {
	final ArtistAuthEditActivity activity;

	ArtistAuthEditGalleryListener(ArtistAuthEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openEditText(activity, "", activity.joinExhibition, 10011);
	}
}
