/*
 * Caches the name view of a reused PopMenu row.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.widget.TextView;

class MenuItemHolder {
	public TextView nameView;
	final MenuItemAdapter adapter;

	MenuItemHolder(MenuItemAdapter adapter) {
		this.adapter = adapter;
	}

}
