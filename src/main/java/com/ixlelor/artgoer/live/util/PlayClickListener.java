/*
 * Handles the play button. The first tap, if a listener is set and playback has not yet started,
 * switches the icon to pause, calls onPlayClicked and marks the control as playing.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;

import com.ixlelor.artgoer.R;

class PlayClickListener implements View.OnClickListener {

	final LivePlayControl owner;

	PlayClickListener(LivePlayControl owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// Later taps, or taps after onLiveStarted has set playing, do nothing.
		if (owner.listener != null && !owner.playing) {
			owner.playImage.setImageResource(R.drawable.pause);
			owner.listener.onPlayClicked();
			owner.playing = true;
		}
	}
}
