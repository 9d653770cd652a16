/*
 * Receives download progress from ImageLoader for the single image viewer and only logs the
 * current value; total, the view and the activity are not read.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.ixlelor.artgoer.core.util.Logger;

class ShowSingleBigImageProgressListener implements ImageLoadingProgressListener {

	final ShowSingleBigImageActivity activity;

	ShowSingleBigImageProgressListener(ShowSingleBigImageActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		Logger.info("当前进度:" + current);
	}

}
