/*
 * On click, opens the single-line text editor seeded with the activity's cityName under request
 * code 10012, distinct from the 10011 and 10013 used by the sibling listeners.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ArtistAuthEditCameraListener implements View.OnClickListener {
	final ArtistAuthEditActivity activity;

	ArtistAuthEditCameraListener(ArtistAuthEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openEditTextSingle(activity, "", activity.cityName, 10012);
	}
}
