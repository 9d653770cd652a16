/*
 * Callbacks for binding an image sticker or text bitmap, and for release.
 */
package com.ixlelor.artgoer.edit;

public interface BitmapListener {
    void bind(ImageSticker bitmap);

    void bindText(TextBitmap textBitmap);

    void release();
}
