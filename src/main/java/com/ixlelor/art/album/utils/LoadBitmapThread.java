/*
 * Runs one decode per thread for BitmapCache. It tries firstPath, then falls back to a sampled
 * decode of secPath. The result is stored under path, and a BitmapShowTask is posted to show it.
 */
package com.ixlelor.art.album.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Decodes a picture off the main thread: the thumbnail (firstPath) as it is, else the picture
 * file (secPath) scaled down; caches it under path and shows it on the main thread.
 */
class LoadBitmapThread extends Thread {
    final BitmapCache cache;
    /**
     * When false, firstPath is skipped and only secPath is tried.
     */
    final boolean isAvailable;
    final String firstPath;
    final String secPath;
    final String path;
    final ImageLoadCallback callback;
    final ImageView imageView;

    LoadBitmapThread(BitmapCache cache, boolean isAvailable, String firstPath, String secPath,
                     String path, ImageLoadCallback callback, ImageView imageView) {
        this.cache = cache;
        this.isAvailable = isAvailable;
        this.firstPath = firstPath;
        this.secPath = secPath;
        this.path = path;
        this.callback = callback;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            if (isAvailable) {
                // decodeFile returns null for a missing or unreadable file, which sends control to
                // the fallback.
                bitmap = BitmapFactory.decodeFile(firstPath);
            }
            // A null or empty secPath leaves the bitmap null.
            if (bitmap == null && secPath != null && secPath.length() > 0) {
                bitmap = cache.decodeSampledBitmap(secPath);
            }
        } catch (IOException e) {
            // Only decodeSampledBitmap throws the IOException; the bitmap then stays null.
            Log.e(cache.tag, "decode failed: " + e.getMessage());
        }
        // On failure nothing is cached or shown, so the view keeps whatever it had.
        if (bitmap == null) {
            return;
        }
        // Cached before showing, so a later request for path can find it.
        cache.putCache(path, bitmap);
        // This thread never touches the view; setting the picture goes through cache.handler.
        cache.handler.post(new BitmapShowTask(this, bitmap));
    }
}
