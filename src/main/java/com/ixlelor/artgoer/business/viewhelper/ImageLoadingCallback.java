/*
 * Reports an image load to WorksViewHelper. Every finished outcome, whether cancelled, failed or
 * complete, hides the progress text and bar. Only a completed load stores the bitmap in the helper
 * and shows it in the work image, and also in the photo view when one exists. The work image is
 * made clickable only on that completed path.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadingCallback implements ImageLoadingListener {
    final WorksViewHelper helper;

    public ImageLoadingCallback(WorksViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onLoadingCancelled(String uri, View view) {
        helper.progressText.setVisibility(View.GONE);
        helper.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
        helper.progressText.setVisibility(View.GONE);
        helper.progressBar.setVisibility(View.GONE);
        helper.bitmap = loadedImage;

        if (helper.photoView != null) {
            helper.photoView.setImageBitmap(helper.bitmap);
        }
        helper.workImage.setImageBitmap(helper.bitmap);
        helper.workImage.setClickable(true);
    }

    @Override
    public void onLoadingFailed(String uri, View view, FailReason failReason) {
        helper.progressText.setVisibility(View.GONE);
        helper.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
}
