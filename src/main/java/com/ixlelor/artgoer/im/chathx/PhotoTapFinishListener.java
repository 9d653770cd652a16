/*
 * Closes the ShowBigImage screen when the user taps on the photo itself; the tap coordinates are
 * ignored.
 */
package com.ixlelor.artgoer.im.chathx;

import android.view.View;

import com.image.big.widget.photoview.PhotoViewAttacher;

class PhotoTapFinishListener implements PhotoViewAttacher.OnPhotoTapListener {

    PhotoTapFinishListener(ShowBigImage activity) {
        this.activity = activity;
    }

    final ShowBigImage activity;

    @Override
    public void onPhotoTap(View view, float x, float y) {
        activity.finish();
    }

}
