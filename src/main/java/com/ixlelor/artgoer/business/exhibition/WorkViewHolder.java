/*
 * Caches one grid cell's child views; WorkGridAdapter.getView fills it once per inflated cell and
 * stores it as the cell's tag.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class WorkViewHolder {
    RelativeLayout lineLayout;
    TextView nameView;
    TextView authorView;
    TextView viewCountView;
    ImageView picView;
    ImageView specIcon;
}
