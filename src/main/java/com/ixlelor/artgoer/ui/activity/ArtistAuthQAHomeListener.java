/*
 * On click, opens the arts home page for the id held by the UserInfoModel singleton rather than
 * any id from the activity, then finishes the Q&A activity.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ArtistAuthQAHomeListener implements View.OnClickListener {
	final ArtistAuthQAActivity activity;

	ArtistAuthQAHomeListener(ArtistAuthQAActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openArtsHomeById(activity, UserInfoModel.getInstance().getId());
		activity.finish();
	}
}
