/*
 * Share result listener for MediaNewPreviewActivity; both callbacks are empty, so neither success
 * nor failure changes anything.
 */
package com.ixlelor.artgoer.live.activity;

import com.ixlelor.frame.util.ShareActionListener;

class MediaPreviewEmptyCallback implements ShareActionListener {
	final MediaNewPreviewActivity activity;

	MediaPreviewEmptyCallback(MediaNewPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShareSuccess() {

	}

	@Override
	public void onShareFailure() {

	}
}
