/*
 * Per-cell image callbacks for WorkGridAdapter. When loading starts, the default placeholder goes
 * into the image view unless the view already carries an image URI tag and its position is
 * recorded as loaded. On completion the bitmap is set, the view is tagged with the URI, and the
 * position is recorded once in the adapter's shared list. Failure and cancellation leave the view
 * unchanged.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixlelor.artgoer.R;

class WorkImageLoadListener implements ImageLoadingListener {
    WorkImageLoadListener(WorkGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final WorkGridAdapter adapter;
    final int position;
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        if (view.getTag() == null
                || !adapter.loadedPositions.contains(position)) {
            ((ImageView) view).setImageResource(R.drawable.default_bg);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view,
                                FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view,
                                  Bitmap loadedImage) {
        ((ImageView) view).setImageBitmap(loadedImage);
        ((ImageView) view).setTag(imageUri);
        // The contains check keeps the shared list free of duplicates.
        if (!adapter.loadedPositions.contains(position)) {
            adapter.loadedPositions.add(position);
        }

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
