/*
 * Progress listener passed with the thumbnail load; it ignores every update, so the percentage
 * text changes only during the large-image load.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class EmptyProgressListener implements ImageLoadingProgressListener {
    final WorkBigImageFragment fragment;

    EmptyProgressListener(WorkBigImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
    }
}
