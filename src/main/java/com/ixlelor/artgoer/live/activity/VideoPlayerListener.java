/*
 * Receives share results for NEVideoPlayerActivity through ShareActionListener.
 */
package com.ixlelor.artgoer.live.activity;

import com.ixlelor.frame.util.ShareActionListener;

class VideoPlayerListener implements ShareActionListener {
    final NEVideoPlayerActivity activity;

    VideoPlayerListener(NEVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareSuccess() {
    }

    @Override
    public void onShareFailure() {
    }
}
