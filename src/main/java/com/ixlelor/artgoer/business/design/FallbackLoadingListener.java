/*
 * Second stage started by BitmapLoadingListener: shows the image loaded from the parent's url at
 * index 1; the other callbacks do nothing.
 */
package com.ixlelor.artgoer.business.design;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class FallbackLoadingListener implements ImageLoadingListener {
	FallbackLoadingListener(BitmapLoadingListener listener) {
		this.parent = listener;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap image) {
		// The listener is read again at completion rather than when the load began, so a null
		// listener at this moment drops the image.
		if (parent.helper.transformListener != null)
			parent.helper.transformListener.showImage(image, 1);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	final BitmapLoadingListener	parent;
}
