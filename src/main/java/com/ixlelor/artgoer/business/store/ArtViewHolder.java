/*
 * Holds the price, name, works and two image views of one artwork cell, alongside the owning
 * activity.
 */
package com.ixlelor.artgoer.business.store;

import android.widget.ImageView;
import android.widget.TextView;

class ArtViewHolder {
  final OriginalArtActivity activity;

  TextView priceView;
  TextView nameView;
  TextView worksView;
  ImageView imageView;
  ImageView speckView;

  ArtViewHolder(final OriginalArtActivity activity) {
    this.activity = activity;
  }
}
