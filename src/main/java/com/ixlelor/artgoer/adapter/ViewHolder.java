/*
 * Caches a grid cell's child views so that StoreGridAdapter looks them up only when it inflates a
 * layout.
 */
package com.ixlelor.artgoer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	TextView name;
	TextView price;
	ImageView image;
	ImageView sellOut;
	TextView out;
	final StoreGridAdapter adapter;
	ViewHolder(StoreGridAdapter adapter){
		this.adapter = adapter;
	}
}
