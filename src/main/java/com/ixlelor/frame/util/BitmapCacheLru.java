/*
 * Counts each entry by its bitmap's bytes in whole KB, so the maximum BitmapCache passes in is a
 * KB budget.
 */
package com.ixlelor.frame.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * LRU store of BitmapCache, sized in kilobytes.
 */
class BitmapCacheLru extends LruCache<String, Bitmap> {

	BitmapCacheLru(int maxKb) {
		super(maxKb);
	}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		// Integer division: a bitmap under 1024 bytes counts as 0 KB.
		return bitmap.getByteCount() / 1024;
	}
}
