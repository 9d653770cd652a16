/*
 * Image-loader callback that turns a loaded head picture into a blurred background for the
 * helper's header layout. The cancel, fail and start callbacks do nothing, so in those cases the
 * layout keeps whatever background it already had.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixlelor.artgoer.core.util.StackBlur;

class ArtistHeadBlurImageListener implements ImageLoadingListener {
	final ArtistHeadItemHelper helper;

	ArtistHeadBlurImageListener(ArtistHeadItemHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		/** 添加毛玻璃效果 ***/
		if (loadedImage != null) {
			// The bitmap is blurred through StackBlur with 25 and false, then wrapped as a
			// drawable. A null bitmap skips this step entirely.
			BitmapDrawable bd = new BitmapDrawable(StackBlur.blur(loadedImage, 25,
					false));
			if (bd != null) {
				helper.headBgLayout.setBackgroundDrawable(bd);
			}
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}
}
