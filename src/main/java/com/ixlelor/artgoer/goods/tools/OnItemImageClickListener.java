package com.ixlelor.artgoer.goods.tools;

import android.view.View;

public interface OnItemImageClickListener {
	/**
	 * For carousel clicks, obj is the image url.
	 */
	public void onItemClick(View view, int position, Object object);
}
