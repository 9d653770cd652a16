/*
 * Receives an index choice, a bitmap with its index, and a crop rectangle from image-editing code.
 */
package com.ixlelor.artgoer.business.design;

import android.graphics.Bitmap;

public abstract interface ImageEditCallback {

	public abstract void selectIndex(int index);

	public abstract void showImage(Bitmap imageBitmap, int imageIndex);

	public abstract void setCropRect(float left, float top, float right,
			float bottom);
}
