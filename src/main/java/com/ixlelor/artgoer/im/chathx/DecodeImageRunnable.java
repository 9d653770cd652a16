/*
 * Decodes the image at the activity's localPath scaled to the screen size, shows it in the photo
 * view and caches it, or shows the default image if decoding fails.
 */
package com.ixlelor.artgoer.im.chathx;

import android.util.DisplayMetrics;

import com.easemob.util.ImageUtils;
import com.ixlelor.frame.util.BitmapCache;

class DecodeImageRunnable implements Runnable {

    DecodeImageRunnable(BigImageLoader task) {
        this.task = task;
    }

    final BigImageLoader task;

    @Override
    public void run() {

        DisplayMetrics metrics = new DisplayMetrics();
        task.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Scaling to the display's pixel width and height bounds the bitmap size; a null result
        // means decoding failed.
        task.activity.bitmap = ImageUtils.decodeScaleImage(task.activity.localPath, screenWidth,
                screenHeight);
        if (task.activity.bitmap == null) {
            task.activity.photoView.setImageResource(task.activity.defaultImageRes);

        } else {
            task.activity.photoView.setImageBitmap(task.activity.bitmap);

            // Caching under localPath lets later loads of the same file reuse the bitmap;
            // shouldFinishWithResult is set only on success.
            BitmapCache.getInstance().putBitmap(task.activity.localPath, task.activity.bitmap);
            task.activity.shouldFinishWithResult = true;
        }
        // progressDialog2 may be null, so it is dismissed only when present.
        if (task.activity.progressDialog2 != null) {
            task.activity.progressDialog2.dismiss();
        }
    }

}
