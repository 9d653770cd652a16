/*
 * Lazily created singleton around a BitmapCacheLru; getInstance is synchronized so two threads
 * cannot build two caches.
 */
package com.ixlelor.frame.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 进程内的图片内存缓存，按路径存取，占用不超过可用内存的八分之一
 */
public class BitmapCache {

	private static BitmapCache instance;

	private final LruCache<String, Bitmap> cache;

	private BitmapCache() {
		// The budget is in KB: a heap limit of 268435456 bytes gives 268435456 / 1024 / 8 = 32768
		// KB, matching the KB sizes BitmapCacheLru reports.
		int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
		cache = new BitmapCacheLru(maxKb);
	}

	public static synchronized BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	public Bitmap getBitmap(String path) {
		// Null is screened because LruCache rejects null keys and values.
		return path == null ? null : cache.get(path);
	}

	public void putBitmap(String path, Bitmap bitmap) {
		if (path != null && bitmap != null) {
			cache.put(path, bitmap);
		}
	}
}
