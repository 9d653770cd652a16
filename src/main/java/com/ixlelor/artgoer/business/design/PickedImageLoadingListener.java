/*
 * ImageLoader callback for one picked picture; it holds that pick's work id and url so they reach
 * AddWatermarkActivity.addPickedImage together with the loaded bitmap.
 */
package com.ixlelor.artgoer.business.design;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixlelor.frame.util.ToastUtil;

/**
 * Puts the picture picked in DesginSelectImageActivity on the design canvas once it is loaded.
 */
class PickedImageLoadingListener implements ImageLoadingListener {
    final AddWatermarkActivity activity;
    final int workId;
    /**
     * Holds the result's workOrganUrl extra, not the url that was loaded, and becomes the
     * sticker's label.
     */
    final String workUrl;

    PickedImageLoadingListener(AddWatermarkActivity activity, int workId, String workUrl) {
        this.activity = activity;
        this.workId = workId;
        this.workUrl = workUrl;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // On failure only a toast appears; nothing is added to the canvas.
        ToastUtil.showToast(activity, "图片加载失败");
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.addPickedImage(loadedImage, workId, workUrl);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
