/*
 * Lets a caller of BitmapCache act on a loaded picture just before it is shown.
 */
package com.ixlelor.art.album.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Told before BitmapCache shows a loaded picture in its view.
 */
public interface ImageLoadCallback {
    /**
     * path is the picture file path that was asked for, not the thumbnail's.
     */
    void onImageLoaded(ImageView imageView, Bitmap bitmap, String path);
}
