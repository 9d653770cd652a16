/*
 * Finishes ShowSingleBigImageActivity when the photo is tapped, so one tap closes the viewer; any
 * exception from finish is caught and its stack trace printed.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.image.big.widget.photoview.PhotoViewAttacher;

class ShowSingleBigImageTapListener implements PhotoViewAttacher.OnViewTapListener {

	final ShowSingleBigImageActivity activity;

	ShowSingleBigImageTapListener(ShowSingleBigImageActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		try {
			activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
