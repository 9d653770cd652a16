/*
 * Marks the owner as playing, then asks the application to play the recording's file path,
 * animating the owner's speck image for its position with the value 2.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.ArtGoerApplication;

class RecorderPlayClickListener implements View.OnClickListener {
	final RecorderSpeckViewHolder owner;

	RecorderPlayClickListener(RecorderSpeckViewHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.playing = true;
		ArtGoerApplication.playAudio(owner.recorder.filePath.getPath(), owner.speckImage, owner.position, 2);
	}
}
