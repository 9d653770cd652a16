/*
 * Turns large-image download progress into a whole-number percentage on the fragment's progress
 * text.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class LargeImageProgressListener implements ImageLoadingProgressListener {
    final ThumbnailLoadListener listener;

    LargeImageProgressListener(ThumbnailLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Example: current 512 and total 2048 give 25.0, which the "#0" pattern formats as "25",
        // shown as "25%".
        this.listener.fragment.progressText.setText(this.listener.fragment.percentFormat.format((double) current / total * 100.0) + "%");
    }
}
