/*
 * Handler for the download icon: it writes the fragment's loaded large bitmap to the gallery under
 * the app's image root, named from the current time in milliseconds plus ".jpg".
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

import com.ixlelor.artgoer.core.util.ImageSaver;

class SaveClickListener implements View.OnClickListener {
    final WorkBigImageFragment fragment;

    SaveClickListener(WorkBigImageFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        try {
            // Does nothing until FullImageLoadListener has stored a bitmap, or once that bitmap
            // has been recycled.
            if ((this.fragment.bitmap != null) && (!this.fragment.bitmap.isRecycled())) {
                ImageSaver.saveImageToGallery(this.fragment.activity, this.fragment.bitmap, System.currentTimeMillis() + ".jpg", ImageSaver.artgoerRoot);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
