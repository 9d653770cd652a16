/*
 * Holds the ImageView of one recycled item view, together with the send-topic activity it belongs
 * to.
 */
package com.ixlelor.artgoer.business.found;

import android.widget.ImageView;

class ImageViewHolder {
	
	final SendTopicActivity activity;
	
	ImageView imageView;
	
	ImageViewHolder(SendTopicActivity activity) {
		this.activity = activity;
	}
}
