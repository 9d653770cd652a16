/*
 * Receives Universal Image Loader callbacks for an avatar on RegisterNextActivity and stores the
 * finished bitmap in that activity's static field. The start, failure and cancel callbacks do
 * nothing, so a failed or cancelled load leaves the field as it was.
 */
package com.ixlelor.artgoer.business.accout;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class AvatarLoadingListener implements ImageLoadingListener {

    /**
     * No callback reads this; the bitmap is stored through the class's static field.
     */
    final RegisterNextActivity activity;

    AvatarLoadingListener(RegisterNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The static field outlives the activity; each new form starts without one (onCreate).
        RegisterNextActivity.croppedHeadBitmap = loadedImage;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
