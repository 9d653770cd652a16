/*
 * Applies a finished follow or unfollow to the shared artist: it flips the watch flag, adds
 * msg.arg2 to the fan count, then redraws the button and the count.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.os.Handler;
import android.os.Message;

class ArtistHeadFansHandler extends Handler {
	final ArtistHeadItemHelper helper;

	ArtistHeadFansHandler(ArtistHeadItemHelper helper) {
		this.helper = helper;
	}

	@Override
	public void handleMessage(Message msg) {
		int status = msg.arg2;
		helper.artist.watch = !helper.artist.watch;
		helper.artist.fansNum += status;
		helper.refreshFollowState();
		helper.setFansCount(helper.artist.fansNum);
	}
	
}
