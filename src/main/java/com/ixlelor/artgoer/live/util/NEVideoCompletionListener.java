/*
 * Marks the owning NEVideoView as finished when the player reaches the end, both as its current
 * state and as the wanted state, hides the buffering prompt and passes the event on to the view's
 * completion listener if one is set.
 */
package com.ixlelor.artgoer.live.util;

import com.netease.neliveplayer.NELivePlayer;

class NEVideoCompletionListener implements NELivePlayer.OnCompletionListener {

	final NEVideoView owner;

	NEVideoCompletionListener(NEVideoView owner) {
		this.owner = owner;
	}

	@Override
	public void onCompletion(NELivePlayer mp) {
		owner.currentState = NEVideoView.STATE_PLAYBACK_COMPLETED;
		owner.targetState = NEVideoView.STATE_PLAYBACK_COMPLETED;
		owner.showBufferPrompt(false);
		if (owner.onCompletionListener != null) {
			owner.onCompletionListener.onCompletion(mp);
		}
	}
}
