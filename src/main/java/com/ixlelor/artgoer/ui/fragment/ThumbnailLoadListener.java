/*
 * Second stage of WorkBigImageFragment.loadImage. It reacts to the end of the thumbnail request by
 * starting the large-image request. It wires in FullImageLoadListener for the result and
 * LargeImageProgressListener for the percentage display.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixlelor.artgoer.ArtGoerApplication;

/**
 * Chains the loads: once the thumbnail arrives or fails, the larger image is requested into the same
 * PhotoView.
 */
class ThumbnailLoadListener implements ImageLoadingListener {
    final WorkBigImageFragment fragment;

    ThumbnailLoadListener(WorkBigImageFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoadingCancelled(String imageUri, View view) {
    }

    @SuppressLint({"NewApi"})
    @Override
    public void onLoadingComplete(String imageUri, View view, final Bitmap thumbnail) {
        // The thumbnail is handed on so FullImageLoadListener can show it while the large image
        // downloads.
        ImageLoader.getInstance().displayImage(this.fragment.getLargeImageUrl(), this.fragment.photoView, ArtGoerApplication.getDelayDisplayOptions(), new FullImageLoadListener(this, thumbnail), new LargeImageProgressListener(this));
    }

    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // A failed thumbnail still starts the large image, with null as the placeholder.
        onLoadingComplete(imageUri, view, null);
    }

    public void onLoadingStarted(String imageUri, View view) {
    }
}
