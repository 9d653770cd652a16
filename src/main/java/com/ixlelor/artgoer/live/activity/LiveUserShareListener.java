/*
 * Opens the share popup for LiveUserActivity with the live offer's channel picture, its user name
 * and the stored userId.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.core.util.Logger;

import java.net.URLEncoder;

class LiveUserShareListener implements View.OnClickListener {
	final LiveUserActivity activity;

	LiveUserShareListener(LiveUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// user is only set once the first page has loaded, so taps before that do nothing; the
		// thumbnail is requested at 200 by 200.
		if (activity.user != null) {
			Logger.verbose("channelPic:bannerPicUrl=" + URLEncoder.encode(activity.liveOffer.channelPic));
			activity.showSharePopup(ArtGoerApplication.buildThumbnailUrl(activity.liveOffer.channelPic, 200, 200),
									activity.liveOffer.userName, activity.userId, activity.liveOffer.userName + "");
		}

	}
}
