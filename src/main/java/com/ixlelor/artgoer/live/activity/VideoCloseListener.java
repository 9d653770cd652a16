/*
 * Callback that finishes NEVideoPlayerActivity whenever it is called, closing the player screen.
 */
package com.ixlelor.artgoer.live.activity;

import com.ixlelor.artgoer.live.util.SimpleCallback;

class VideoCloseListener implements SimpleCallback {
    final NEVideoPlayerActivity activity;

    VideoCloseListener(NEVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.finish();
    }
}
