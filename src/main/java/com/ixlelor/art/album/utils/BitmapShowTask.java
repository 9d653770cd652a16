/*
 * Runs on cache.handler once LoadBitmapThread has a picture: it tells the callback, then sets the
 * bitmap on the view.
 */
package com.ixlelor.art.album.utils;

import android.graphics.Bitmap;

/**
 * Shows a picture that LoadBitmapThread decoded, on the main thread.
 */
class BitmapShowTask implements Runnable {
    final LoadBitmapThread thread;
    final Bitmap bitmap;

    BitmapShowTask(LoadBitmapThread thread, Bitmap bitmap) {
        this.thread = thread;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The callback gets secPath, the picture file path, even when the thumbnail was the one
        // decoded. It runs before the view changes.
        if (thread.callback != null) {
            thread.callback.onImageLoaded(thread.imageView, bitmap, thread.secPath);
        }
        thread.imageView.setImageBitmap(bitmap);
    }
}
