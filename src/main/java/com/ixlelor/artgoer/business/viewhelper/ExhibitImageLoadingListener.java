/*
 * An image-loader callback tied to one ExhibitCardHolder that reacts only to the start of a load.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ixlelor.artgoer.R;

/**
 * Shows the placeholder on an exhibition card while its picture loads, so a recycled card does not
 * show the previous exhibition's picture.
 */
class ExhibitImageLoadingListener extends SimpleImageLoadingListener {

    final ExhibitCardHolder owner;

    ExhibitImageLoadingListener(ExhibitCardHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // This writes to the holder's imageView rather than the view passed in, so the placeholder
        // lands on this card whatever view the loader reports.
        owner.imageView.setImageResource(R.drawable.imageback);
    }
}
