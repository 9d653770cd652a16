/*
 * Audio button handler for a WorkListCardHolder: it flags the holder as playing, logs an analytics
 * event only when index is 1, and asks ArtGoerApplication to play the work's audio, passing the
 * holder's audio icon.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;

class WorkListAudioClickListener implements View.OnClickListener {
    final WorkListCardHolder holder;
    /**
     * index only picks the analytics event; position is forwarded to playback unchanged.
     */
    final int index;
    final ExhibitWorkVoModel work;
    final int position;

    WorkListAudioClickListener(WorkListCardHolder workListCardHolder, int i, ExhibitWorkVoModel workVoModel, int position) {
        holder = workListCardHolder;
        index = i;
        work = workVoModel;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Set before playback begins and never cleared by this handler.
        holder.audioPlaying = true;
        switch (index){
            case 1:
                AnalyticsUtil.onEventByResIds(holder.context, R.string.um4_2_0_baidu_click_11, R.string.um4_2_0_baidu_click_11_str);
                break;
            default:
                break;
        }

        // The trailing 1 matches the value WorkListCardHolder.playAudio passes to
        // resumePlayAnimation.
        ArtGoerApplication.playAudio(work.workAudio, holder.audioIcon, position, 1);
    }
}
