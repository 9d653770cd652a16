/*
 * Ties the player's lifetime to the owning view's surface: the holder is stored on creation and
 * cleared on destruction. On destruction the player is either released, when pauseInBackground is
 * set, or only loses its display. On creation the player gets the new display, or the video is
 * reopened if the player was released while play was still wanted.
 */
package com.ixlelor.artgoer.live.util;

import android.view.SurfaceHolder;

class NEVideoSurfaceCallback implements SurfaceHolder.Callback {

	final NEVideoView owner;

	NEVideoSurfaceCallback(NEVideoView owner) {
		this.owner = owner;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		owner.surfaceHolder = holder;
		if (owner.mediaPlayer != null) {
			owner.mediaPlayer.setDisplay(holder);
		} else if (owner.targetState != NEVideoView.STATE_IDLE && owner.targetState != NEVideoView.STATE_ERROR) {
			// released with the surface in the background: open it again
			owner.openVideo();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		owner.surfaceHolder = null;
		if (owner.mediaPlayer == null) {
			return;
		}
		if (owner.pauseInBackground) {
			// a video on demand goes on where it was; a live stream goes on live
			if (!"livestream".equals(owner.mediaType) && owner.isInPlaybackState()) {
				owner.seekWhenPrepared = owner.mediaPlayer.getCurrentPosition();
			}
			owner.releasePlayer();
		} else {
			// Without pauseInBackground the player keeps running with no display, and
			// surfaceCreated hands it the new holder.
			owner.mediaPlayer.setDisplay(null);
		}
	}
}
