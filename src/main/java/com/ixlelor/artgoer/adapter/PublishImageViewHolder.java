/*
 * Holds the image view of one publish tile and the adapter that created it.
 */
package com.ixlelor.artgoer.adapter;

import android.widget.ImageView;

class PublishImageViewHolder {
    ImageView imageView;
    final PublishImageAdapter adapter;

    PublishImageViewHolder(PublishImageAdapter adapter) {
        this.adapter = adapter;
    }
}
