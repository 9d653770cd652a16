/*
 * Closes the ShowBigImage screen on a tap reported for the whole photo view rather than the image;
 * the coordinates are ignored.
 */
package com.ixlelor.artgoer.im.chathx;

import android.view.View;

import com.image.big.widget.photoview.PhotoViewAttacher;

class PhotoViewTapFinishListener implements PhotoViewAttacher.OnViewTapListener {

    PhotoViewTapFinishListener(ShowBigImage activity) {
        this.activity = activity;
    }

    final ShowBigImage activity;

    @Override
    public void onViewTap(View view, float x, float y) {
        activity.finish();

    }

}
