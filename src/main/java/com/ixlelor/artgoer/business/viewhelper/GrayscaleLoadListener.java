/*
 * Image-loading callback for LiveViewHolder's avatar. When a bitmap arrives and flag is anything
 * but "1", it swaps the holder's head image for a grayscale copy made by
 * LiveViewHolder.toGrayscale.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class GrayscaleLoadListener implements ImageLoadingListener{
    final LiveViewHolder holder;
    final String flag;

    GrayscaleLoadListener(LiveViewHolder holder, String flag) {
        this.holder = holder;
        this.flag = flag;
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // LiveViewHolder passes the channel status as flag, and "1" is its live status, so live
        // channels keep a color avatar. flag must be non-null.
        if(bitmap != null && !flag.equals("1")){
            holder.headImage.setImageBitmap(LiveViewHolder.toGrayscale(bitmap));
        }
    }

    @Override
    public void onLoadingStarted(String s, View view) {
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
