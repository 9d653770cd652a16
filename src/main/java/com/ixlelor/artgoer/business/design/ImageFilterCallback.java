/*
 * Receives font and filter choices, index picks and finished bitmaps; its methods match the calls
 * made through helper.listener in this package.
 */
package com.ixlelor.artgoer.business.design;

import android.graphics.Bitmap;

import com.ixlelor.artgoer.edit.TextBitmap;

public abstract interface ImageFilterCallback {

	public abstract void onSourceApplied(TextBitmap bitmap, String text1,
			String text2);

	public abstract void onFilterApplied(TextBitmap bitmap, int index,
			String text);

	public abstract void onIndexPicked(int index);

	public abstract void onImageReady(Bitmap bitmap);
}
