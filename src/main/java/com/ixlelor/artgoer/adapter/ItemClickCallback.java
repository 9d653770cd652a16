/*
 * Callback for a click on a list item, passing the clicked view, position and a related object.
 */
package com.ixlelor.artgoer.adapter;

import android.view.View;

public interface ItemClickCallback {
	void onItemClick(View view, int position, Object object);
}
