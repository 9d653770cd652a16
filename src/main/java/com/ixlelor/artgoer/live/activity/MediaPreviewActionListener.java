/*
 * Maps the live control panel's callbacks on the broadcaster preview screen to
 * MediaNewPreviewActivity: collapse switches the camera when capture exists, share opens the share
 * popup on the tapped view, play starts the live stream, and expand updates both liveHelper and
 * the control panel with the same checked state.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;

import com.ixlelor.artgoer.live.util.LiveControlListener;

class MediaPreviewActionListener implements LiveControlListener {
    final MediaNewPreviewActivity activity;

    MediaPreviewActionListener(MediaNewPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCollapse() {
        if (activity.mediaCapture != null) {
            activity.mediaCapture.switchCamera();
        }
    }

    @Override
    public void onShareClicked(View view) {
        activity.sharePopWindow.show(view);
    }

    @Override
    public void onWhiteToggled(boolean checked) {
    }

    @Override
    public void onPlayClicked() {
        // Going live needs a media path, so with an empty mediaPath the tap is ignored.
        if (!activity.mediaPath.isEmpty()) {
            activity.startLive();
        }
    }

    @Override
    public void onExpandToggled(boolean checked) {
        activity.liveHelper.setExpanded(checked);
        activity.controlPanel.setPanelVisible(checked);
    }
}
