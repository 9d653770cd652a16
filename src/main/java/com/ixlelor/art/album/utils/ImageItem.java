/*
 * Describes one picture and decodes its file lazily through getBitmap.
 */
package com.ixlelor.art.album.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * One picture of the media store: its id, its thumbnail (may be null) and the picture file.
 */
public class ImageItem {
    public String imageId;
    /**
     * Null when the media store has no thumbnail for imageId.
     */
    public String thumbnailPath;
    public String imagePath;
    private Bitmap bitmap;

    /**
     * The picture file, decoded once and kept for later calls.
     */
    public Bitmap getBitmap() {
        // Decodes at full size on the calling thread. A failed decode leaves null, so the next
        // call tries again.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(imagePath);
        }
        return bitmap;
    }
}
