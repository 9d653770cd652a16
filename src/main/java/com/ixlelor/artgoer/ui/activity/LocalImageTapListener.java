package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.image.big.widget.photoview.PhotoViewAttacher;

/**
 * A tap on the image closes the hosting viewer.
 */
class LocalImageTapListener implements PhotoViewAttacher.OnViewTapListener {

	final LocalImageFragment fragment;

	LocalImageTapListener(LocalImageFragment frag) {
		super();
		this.fragment = frag;
	}

	@Override
	public void onViewTap(View arg0, float arg1, float arg2) {
		// The cast fails when the host is another activity or getActivity is null; the exception
		// is only logged.
		try {
			((ShowLocalImageActivity) fragment.getActivity()).finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
