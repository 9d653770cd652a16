package com.ixlelor.artgoer.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Hides the progress widgets whether loading ends in success or failure.
 */
class ShowSingleBigImageLoadingListener implements ImageLoadingListener {

	final ShowSingleBigImageActivity activity;

	ShowSingleBigImageLoadingListener(ShowSingleBigImageActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		// A cancelled load leaves the progress widgets visible, since onLoadingCancelled does
		// nothing.
		activity.loadingProgress.setVisibility(View.GONE);
		activity.progressText.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
		activity.loadingProgress.setVisibility(View.GONE);
		activity.progressText.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {
	}

}
