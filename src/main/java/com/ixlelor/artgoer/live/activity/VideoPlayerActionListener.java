/*
 * Connects the player screen's reply panel to NEVideoPlayerActivity: the scale and share buttons
 * show liveWindow and sharePopup on the tapped view, send forwards the text with its input box to
 * sendTextMessage, and the play-line toggle applies one checked state to both liveInfoView and
 * messageSender.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;
import android.widget.EditText;

import com.ixlelor.artgoer.live.util.ReplyPanelListener;

class VideoPlayerActionListener implements ReplyPanelListener {
    final NEVideoPlayerActivity activity;

    VideoPlayerActionListener(NEVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScaleClick(View view) {
        activity.liveWindow.show(view);
    }

    @Override
    public void onSendMessage(String msg, EditText ipt) {
        activity.sendTextMessage(msg, ipt);
    }

    @Override
    public void onPlayLineToggled(boolean checked) {
        activity.liveInfoView.setExpanded(checked);
        activity.messageSender.setPlayLineVisible(checked);
    }

    @Override
    public void onShareClick(View view) {
        activity.sharePopup.show(view);
    }

    @Override
    public void onBuyShopClick(View view) {
        // Loads the show's goods; the reply opens the buy popup on the tapped view.
        activity.loadRoomMembers(view);
    }
}
