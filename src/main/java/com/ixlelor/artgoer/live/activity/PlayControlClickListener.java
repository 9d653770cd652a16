/*
 * Click handler that starts playback, first seeking to the activity's stored seekPosition when
 * that value is above zero; zero or less skips the seek.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;

class PlayControlClickListener implements View.OnClickListener {

    final LivePlayActivity activity;

    PlayControlClickListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.seekPosition > 0) {
            activity.videoView.seekToPosition(activity.seekPosition);
        }
        activity.videoView.startPlayback();
    }
}
