/*
 * Handles a player error by putting the owning NEVideoView into the error state, both current and
 * target, and hiding the buffering prompt. Because the target is STATE_ERROR, a later
 * surfaceCreated does not reopen the video.
 */
package com.ixlelor.artgoer.live.util;

import android.util.Log;

import com.netease.neliveplayer.NELivePlayer;

/**
 * The screen has no error listener of its own: an error ends playback, and the screen hears of it
 * through its completion listener.
 */
class NEVideoErrorListener implements NELivePlayer.OnErrorListener {

	final NEVideoView owner;

	NEVideoErrorListener(NEVideoView owner) {
		this.owner = owner;
	}

	@Override
	public boolean onError(NELivePlayer mp, int what, int extra) {
		Log.w("NEVideoView", "Error: " + what + "," + extra);
		owner.currentState = NEVideoView.STATE_ERROR;
		owner.targetState = NEVideoView.STATE_ERROR;
		owner.showBufferPrompt(false);
		if (owner.onCompletionListener != null) {
			owner.onCompletionListener.onCompletion(mp);
		}
		// Returns true to report the error as handled.
		return true;
	}
}
