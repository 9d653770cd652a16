/*
 * Copies the player's new frame size into the owning view. When both sides are non-zero, it fixes
 * the surface buffer to that size and asks for a new layout; a zero side is stored but causes no
 * layout.
 */
package com.ixlelor.artgoer.live.util;

import com.netease.neliveplayer.NELivePlayer;

class NEVideoSizeChangedListener implements NELivePlayer.OnVideoSizeChangedListener {

	final NEVideoView owner;

	NEVideoSizeChangedListener(NEVideoView owner) {
		this.owner = owner;
	}

	@Override
	public void onVideoSizeChanged(NELivePlayer mp, int width, int height, int sarNum, int sarDen) {
		owner.videoWidth = width;
		owner.videoHeight = height;
		if (width != 0 && height != 0) {
			owner.getHolder().setFixedSize(width, height);
			owner.requestLayout();
		}
	}
}
