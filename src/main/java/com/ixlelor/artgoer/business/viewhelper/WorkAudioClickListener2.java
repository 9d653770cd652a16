/*
 * Audio button handler for a WorkCardHolder: it marks the holder as playing, logs an analytics
 * event when index is 1, and starts the work's audio through ArtGoerApplication, which also
 * receives the holder's audio icon.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;

class WorkAudioClickListener2 implements View.OnClickListener {
    final WorkCardHolder holder;
    /**
     * index chooses the analytics event; position is only passed on to playback.
     */
    final int index;
    final ExhibitWorkVoModel work;
    final int position;

    WorkAudioClickListener2(WorkCardHolder workCardHolder, int i, ExhibitWorkVoModel workVoModel, int position) {
        holder = workCardHolder;
        index = i;
        work = workVoModel;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Set before playback starts; nothing in this handler sets it back to false.
        holder.audioPlaying = true;
        switch (index){
            case 1:
                AnalyticsUtil.onEventByResIds(holder.context, R.string.um4_2_0_baidu_click_11, R.string.um4_2_0_baidu_click_11_str);
                break;
            default:
                break;
        }

        // The final argument 1 is the same value WorkCardHolder.playAudio passes to
        // resumePlayAnimation.
        ArtGoerApplication.playAudio(work.workAudio, holder.audioIcon, position, 1);
    }
}
