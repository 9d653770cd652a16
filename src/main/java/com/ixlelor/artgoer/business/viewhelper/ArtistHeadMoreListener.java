/*
 * Opens the screen for editing the current user's info on tap; only the helper's context is used.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ArtistHeadMoreListener implements View.OnClickListener {
	final ArtistHeadItemHelper helper;

	ArtistHeadMoreListener(ArtistHeadItemHelper helper) {
		this.helper = helper;
	}
	@Override
	public void onClick(View v) {
	
		ActivityNavigator.openEditUserInfo(helper.context);
	}

}
