/*
 * Shows a placeholder while a work image loads, then sets the bitmap only if the image view still
 * expects that URL.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ixlelor.artgoer.R;

class WorkImageLoadingListener3 extends SimpleImageLoadingListener {
    final WorkListCardHolder holder;

    WorkImageLoadingListener3(WorkListCardHolder holder) {
        this.holder = holder;
    }

    public void onLoadingComplete(String url, View view, Bitmap bitmap) {
        super.onLoadingComplete(url, view, bitmap);
        // The view's tag holds the URL it currently wants; a load that finishes for any other URL
        // does not overwrite it.
        if (url.equals(holder.workImage.getTag())) {
            holder.workImage.setImageBitmap(bitmap);
        }
    }

    public void onLoadingStarted(String url, View view) {
        holder.workImage.setImageResource(R.drawable.imageback);
    }
}
