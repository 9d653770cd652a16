/*
 * Starts playback of a work's audio when its icon is tapped, first marking the item view as
 * playing, then passing the audio value, the icon view and the row position to the
 * application-wide player.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;

class WorkAudioClickListener3 implements View.OnClickListener {
    final ExhibitWorkItemView itemView;
    final ExhibitWorkVoModel work;
    final int position;

    WorkAudioClickListener3(ExhibitWorkItemView exhibitWkItemView, ExhibitWorkVoModel _work, int _position) {
        itemView = exhibitWkItemView;
        work = _work;
        position = _position;
    }

    @Override
    public void onClick(View v) {
        itemView.playing = true;
        ArtGoerApplication.playAudio(work.workAudio, itemView.speckView, position, 1);
    }
}
