/*
 * Hides the single image viewer's progress bar and progress text once ImageLoader finishes the
 * picture, whether it loaded or failed; start and cancel events are ignored.
 */
package com.ixlelor.artgoer.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ShowSingleBigImageLoadingListener implements ImageLoadingListener {

	final ShowSingleBigImageActivity activity;

	ShowSingleBigImageLoadingListener(ShowSingleBigImageActivity act) {
		super();
		this.activity = act;
	}

	/**
	 * A cancelled load leaves both progress views showing.
	 */
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.loadingProgress.setVisibility(View.GONE);
		activity.progressText.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// On failure the same two views are hidden, so the progress indicator does not stay up
		// after an error; no message is shown.
		activity.loadingProgress.setVisibility(View.GONE);
		activity.progressText.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

}
