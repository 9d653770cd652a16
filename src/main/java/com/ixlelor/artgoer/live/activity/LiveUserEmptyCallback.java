/*
 * Share result listener for LiveUserActivity whose success and failure callbacks both do nothing,
 * so share outcomes are ignored.
 */
package com.ixlelor.artgoer.live.activity;

import com.ixlelor.frame.util.ShareActionListener;

class LiveUserEmptyCallback implements ShareActionListener {
	final LiveUserActivity activity;

	LiveUserEmptyCallback(LiveUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShareSuccess() {

	}

	@Override
	public void onShareFailure() {

	}
}
