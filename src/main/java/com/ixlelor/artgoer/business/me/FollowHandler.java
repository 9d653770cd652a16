/*
 * Applies a completed follow or unfollow to UserInfoFragment on the handler's looper thread. It
 * flips the watch flag, shifts the fan count by the delta carried in arg2, and redraws the button
 * and the counts.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Handler;
import android.os.Message;

 class FollowHandler extends Handler{
	final UserInfoFragment owner;

	FollowHandler(UserInfoFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// arg2 为粉丝数的变化量
		int delta = msg.arg2;
		owner.user.setWatch(!owner.user.isWatch());
		// Example: 10 fans with a delta of -1 gives 9.
		owner.user.setFansNum(delta + owner.user.getFansNum());
		owner.showWatchButton();
		if (owner.galleryInfo != null) {
			// The new watch state is written under "UserId_" plus the user id, but only when the
			// intent supplied a gallery bundle.
			owner.galleryInfo.putBoolean("UserId_" + owner.user.getId(), owner.user.isWatch());
		}
		owner.showCounts();
		
	}
};
