/*
 * Callback that finishes MediaNewPreviewActivity whenever it is called, closing the preview
 * screen.
 */
package com.ixlelor.artgoer.live.activity;

import com.ixlelor.artgoer.live.util.SimpleCallback;

class MediaPreviewCloseListener implements SimpleCallback {
    final MediaNewPreviewActivity activity;

    MediaPreviewCloseListener(MediaNewPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.finish();
    }
}
