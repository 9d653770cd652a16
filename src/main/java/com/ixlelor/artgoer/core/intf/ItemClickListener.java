/*
 * Callback receiving the clicked carrier view and the position of its item.
 */
package com.ixlelor.artgoer.core.intf;

import android.view.View;

public interface ItemClickListener {
	public void onItemClick(View carrier, int position);
}
