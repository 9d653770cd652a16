package com.ixlelor.artgoer.business.viewhelper;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Marks a picture view with the address it has shown, so the helper that started the load
 * skips loading the same address into it again.
 */
class PictureLoadListener implements ImageLoadingListener {
	final BaseViewHelper helper;

	PictureLoadListener(BaseViewHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (view != null) {
			view.setTag(imageUri);
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
