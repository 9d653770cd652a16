/*
 * Per-position ImageLoader callback for ExhibitionWorkAdapter rows. When a load starts it puts the
 * default placeholder into the ImageView unless that view already carries a tag and the position
 * is recorded as loaded. When a load completes it shows the bitmap, tags the view with the image
 * URI and adds the position to the adapter's loadedPositions once. Failed and cancelled loads
 * leave the view as it is.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixlelor.artgoer.R;

class ExhibitionWorkImageListener implements ImageLoadingListener {

    final ExhibitionWorkAdapter adapter;
    final int position;

    ExhibitionWorkImageListener(ExhibitionWorkAdapter exhibitionWorkAdapter, int i) {
        this.adapter = exhibitionWorkAdapter;
        this.position = i;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        if (view.getTag() == null || !adapter.loadedPositions.contains(position)) {
            ((ImageView) view).setImageResource(R.drawable.default_bg);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        ((ImageView) view).setImageBitmap(loadedImage);
        ((ImageView) view).setTag(imageUri);

        if (!adapter.loadedPositions.contains(position)) {
            adapter.loadedPositions.add(position);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}
