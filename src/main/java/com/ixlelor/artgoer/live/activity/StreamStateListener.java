package com.ixlelor.artgoer.live.activity;

import com.ixlelor.artgoer.live.util.SimpleCallback;

/**
 * The info bar's close button on the anchor's preview: leaves as the back key does, which stops
 * the stream and the preview.
 */
class StreamStateListener implements SimpleCallback {
	final MediaPreviewActivity activity;

	StreamStateListener(MediaPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call() {
		activity.onBackPressed();
	}
}
