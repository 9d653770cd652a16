/*
 * Plain holder for the text and image views of one list-page item, plus the owning activity.
 */
package com.ixlelor.artgoer.business.store;

import android.widget.ImageView;
import android.widget.TextView;

class ListPageViewHolder {
	TextView nameView;
	TextView priceView;
	TextView outView;
	ImageView imageView;
	ImageView sellOutView;
	final ListPageActivity activity;

	ListPageViewHolder(ListPageActivity activity) {
		this.activity = activity;
	}

}
