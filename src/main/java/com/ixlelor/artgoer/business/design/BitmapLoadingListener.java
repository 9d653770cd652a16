/*
 * Chains two loads for the helper's transform listener: the first loaded image is shown at index
 * 2, then the stored url is loaded and FallbackLoadingListener shows that image at index 1.
 */
package com.ixlelor.artgoer.business.design;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixlelor.artgoer.ArtGoerApplication;

class BitmapLoadingListener implements ImageLoadingListener {
	BitmapLoadingListener(ArtDesginCategoryItemHelper helper,
			String url) {
		this.helper = helper;
		this.url = url;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Without a transform listener neither image is shown; the other callbacks are empty, so a
		// failed first load shows nothing.
		if (helper.transformListener != null) {
			ImageLoader.getInstance().loadImage(url, ArtGoerApplication.getArgbDisplayOptions(),
					new FallbackLoadingListener(this));

			helper.transformListener.showImage(loadedImage, 2);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	final String url;
	final ArtDesginCategoryItemHelper		helper;
}
