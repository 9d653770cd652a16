/*
 * Holds the single image view of one grid cell in the return reason screen.
 */
package com.ixlelor.artgoer.business.store;

import android.widget.ImageView;

class ImageViewHolder {
  final ReasonReturnActivity activity;

  ImageView imageView;

  ImageViewHolder(final ReasonReturnActivity activity) {
    this.activity = activity;
  }
}
