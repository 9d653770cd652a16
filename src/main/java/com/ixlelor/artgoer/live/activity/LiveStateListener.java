package com.ixlelor.artgoer.live.activity;

import android.view.View;

import com.ixlelor.artgoer.live.util.LiveControlListener;

/**
 * The control panel of the anchor's preview: switch camera, share, start the stream, fold the
 * panel.
 */
class LiveStateListener implements LiveControlListener {
	final MediaPreviewActivity activity;

	LiveStateListener(MediaPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCollapse() {
		activity.switchCamera();
	}

	@Override
	public void onShareClicked(View view) {
		activity.popWindow.show(view);
	}

	@Override
	public void onWhiteToggled(boolean closed) {
	}

	@Override
	public void onPlayClicked() {
		activity.startLiveStreaming();
	}

	@Override
	public void onExpandToggled(boolean expanded) {
		activity.streamHelper.setExpanded(expanded);
		activity.liveSession.setPanelVisible(expanded);
	}
}
