/*
 * Holder kept with one grid cell view, pairing its ImageView with the owning publish screen.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.ImageView;

/**
 * One cell of the publish screen's picture grid.
 */
class ImageViewHolder {

	ImageViewHolder(PublishWorksActivity activity) {
		this.activity = activity;
	}

	final PublishWorksActivity activity;

	ImageView imageView;
}
