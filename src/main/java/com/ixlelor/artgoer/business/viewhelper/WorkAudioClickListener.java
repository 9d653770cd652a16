/*
 * Starts playback of a work's audio when the speaker icon is tapped. It flags the holder as
 * playing and passes the audio URL, the icon and the row position captured at bind time to
 * ArtGoerApplication.playAudio.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;

class WorkAudioClickListener implements View.OnClickListener {
	final int position;
	final ExhibitWorkVoModel work;
	final ExhibitWorkViewHolder owner;
	
    WorkAudioClickListener(ExhibitWorkViewHolder owner, ExhibitWorkVoModel work, int position) {
    	super();
    	this.work = work;
    	this.position = position;
    	this.owner = owner;
    }

	@Override
	public void onClick(View v) {
		owner.audioPlaying = true;
		ArtGoerApplication.playAudio(work.workAudio, owner.speckIcon, position, 1);
	}
}
