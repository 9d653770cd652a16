/*
 * Listener for the large-image load started by ThumbnailLoadListener. It shows the thumbnail while
 * the large image downloads. When the load completes it stores the bitmap on the fragment, and on
 * completion or failure it hides the progress bar and percentage text.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class FullImageLoadListener implements ImageLoadingListener {
    final ThumbnailLoadListener listener;
    /**
     * Null when the thumbnail load failed, in which case setImageBitmap clears the PhotoView at
     * start.
     */
    final Bitmap thumbnail;

    FullImageLoadListener(ThumbnailLoadListener listener, Bitmap thumbnail) {
        this.listener = listener;
        this.thumbnail = thumbnail;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap fullImage) {
        // Storing the bitmap here is what lets SaveClickListener save; before this runs, saving
        // does nothing.
        this.listener.fragment.bitmap = fullImage;
        this.listener.fragment.progressBar.setVisibility(View.GONE);
        this.listener.fragment.progressText.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.listener.fragment.progressBar.setVisibility(View.GONE);
        this.listener.fragment.progressText.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        this.listener.fragment.photoView.setImageBitmap(this.thumbnail);
    }
}
