/*
 * Opens the artist's head picture full-size in a single-image screen on tap, reading the context
 * and artist from the shared helper at click time.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ArtistHeadAvatarClickListener implements View.OnClickListener {
	final ArtistHeadItemHelper helper;

	ArtistHeadAvatarClickListener(ArtistHeadItemHelper helper) {
		this.helper = helper;
	}
	
	
	@Override
	public void onClick(View v) {
		ActivityNavigator.openSingleBigImage(helper.context, helper.artist.headPic);
	}

}
