/*
 * Forwards a tap to LiveInfoHolder.follow, which sends the follow request.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;

/**
 * 关注主播
 */
class FollowClickListener implements View.OnClickListener {

	final LiveInfoHolder owner;

	FollowClickListener(LiveInfoHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.follow();
	}
}
