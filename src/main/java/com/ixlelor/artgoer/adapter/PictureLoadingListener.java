/*
 * Receives image-loading callbacks for one artist card. It shows a placeholder when loading starts
 * and sets the bitmap on completion only if the picture's tag still equals the loaded URL, which
 * guards against a recycled holder now showing another item.
 */
package com.ixlelor.artgoer.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ixlelor.artgoer.R;

class PictureLoadingListener extends SimpleImageLoadingListener {
    final ExhibitArtistAdapter adapter;
    final ExhibitArtistViewHolder holder;

    PictureLoadingListener(ExhibitArtistAdapter adapter, ExhibitArtistViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);

        // equals is called on the loaded URI, so a null or changed tag simply skips the update.
        if(imageUri.equals(holder.picture.getTag())){
            holder.picture.setImageBitmap(loadedImage);
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // The placeholder is set even if the holder has since been rebound to another URL.
        holder.picture.setImageResource(R.drawable.imageback);
    }

}
