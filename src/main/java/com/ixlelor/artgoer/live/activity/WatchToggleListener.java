/*
 * Toggles whether the shown user is watched: the current isWatch flag picks the SocialRequests
 * call, and its handler updates the flag.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;

import com.ixlelor.artgoer.request.SocialRequests;

class WatchToggleListener implements View.OnClickListener {
	final LiveUserActivity activity;

	WatchToggleListener(LiveUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// activity.user must already be set by the first page response before this click.
		if (activity.user.isWatch()) {
			SocialRequests.loadStore(activity, activity.user.getId(), new UnwatchResponseHandler(this));
		} else {
			SocialRequests.loadDetail(activity, activity.user.getId(), new WatchResponseHandler(this));
		}
	}
}
