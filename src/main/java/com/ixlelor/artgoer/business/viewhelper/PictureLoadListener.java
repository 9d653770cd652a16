/*
 * An image-loader callback shared by PictureViewHolder and PictureWorkHelper. Each constructor
 * only takes the owner's pictureView, read when the listener is built.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Marks the picture view with the address it has shown, so its helper does not load the same
 * picture again.
 */
class PictureLoadListener extends SimpleImageLoadingListener {
	final ImageView pictureView;

	PictureLoadListener(PictureViewHolder owner) {
		this.pictureView = owner.pictureView;
	}

	PictureLoadListener(PictureWorkHelper owner) {
		this.pictureView = owner.pictureView;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		// The tag is written only after a complete load, so a failed or cancelled load leaves the
		// previous tag in place.
		pictureView.setTag(imageUri);
	}
}
