/*
 * On click, opens the create-type list preselected with the activity's labelIds under request code
 * 10013, alongside 10011 and 10012 used by sibling listeners.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ArtistAuthEditCropListener implements View.OnClickListener {
	final ArtistAuthEditActivity activity;

	ArtistAuthEditCropListener(ArtistAuthEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openCreateTypeList(activity, activity.labelIds, 10013);
	}
}
