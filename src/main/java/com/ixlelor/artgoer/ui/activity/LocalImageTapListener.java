/*
 * Closes the hosting ShowLocalImageActivity when the photo is tapped; if the fragment's activity
 * is null or of another type, the exception is caught and only its stack trace is printed.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.image.big.widget.photoview.PhotoViewAttacher;

class LocalImageTapListener implements PhotoViewAttacher.OnViewTapListener {

	final LocalImageFragment fragment;

	LocalImageTapListener(LocalImageFragment frag) {
		super();
		this.fragment = frag;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		try {
			((ShowLocalImageActivity) fragment.getActivity()).finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
