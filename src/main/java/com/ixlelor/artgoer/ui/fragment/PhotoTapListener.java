/*
 * Closes the hosting screen when the photo is tapped. The cast expects a ShowWorkBigImageActivity
 * host, and a failed cast or a missing activity is caught and only printed.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

import com.image.big.widget.photoview.PhotoViewAttacher;
import com.ixlelor.artgoer.ui.activity.ShowWorkBigImageActivity;

class PhotoTapListener implements PhotoViewAttacher.OnViewTapListener {
    final WorkBigImageFragment fragment;

    PhotoTapListener(WorkBigImageFragment fragment) {
        this.fragment = fragment;
    }

    public void onViewTap(View view, float x, float y) {
        try {
            ((ShowWorkBigImageActivity) this.fragment.getActivity()).finish();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
