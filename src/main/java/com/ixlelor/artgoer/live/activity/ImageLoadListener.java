/*
 * When a load completes, the bitmap goes into the page's coverImage, whichever view the loader was
 * handed.
 */
package com.ixlelor.artgoer.live.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Puts the loaded cover into the video text page's image.
 */
class ImageLoadListener extends SimpleImageLoadingListener {
	final VideoPlayTextDetailActivity activity;

	ImageLoadListener(VideoPlayTextDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.coverImage.setImageBitmap(loadedImage);
	}
}
