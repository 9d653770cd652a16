/*
 * Forwards the NELivePlayer end-of-playback event to NEVideoPlayerActivity.onPlaybackCompleted,
 * ignoring which player instance fired it.
 */
package com.ixlelor.artgoer.live.activity;

import com.netease.neliveplayer.NELivePlayer;

class VideoCompletionListener implements NELivePlayer.OnCompletionListener {
    final NEVideoPlayerActivity activity;

    VideoCompletionListener(NEVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(NELivePlayer mp) {
        activity.onPlaybackCompleted();
    }
}
