/*
 * Runs when prepareAsync finishes. It records the video size, hides the buffering prompt and
 * applies any position saved when the surface went away. It then starts playback only if start()
 * was asked for before preparation ended.
 */
package com.ixlelor.artgoer.live.util;

import com.netease.neliveplayer.NELivePlayer;

class NEVideoPreparedListener implements NELivePlayer.OnPreparedListener {

	final NEVideoView owner;

	NEVideoPreparedListener(NEVideoView owner) {
		this.owner = owner;
	}

	@Override
	public void onPrepared(NELivePlayer mp) {
		owner.currentState = NEVideoView.STATE_PREPARED;
		owner.videoWidth = mp.getVideoWidth();
		owner.videoHeight = mp.getVideoHeight();
		owner.showBufferPrompt(false);
		if (owner.seekWhenPrepared > 0) {
			mp.seekTo(owner.seekWhenPrepared);
			// Reset to 0 so the saved position is applied only once.
			owner.seekWhenPrepared = 0;
		}
		if (owner.targetState == NEVideoView.STATE_PLAYING) {
			owner.start();
		}
	}
}
