/*
 * Title and icon resource for one row of a PopMenu.
 */
package com.ixlelor.artgoer.ui.popwindow;

class MenuItem {
	public String title;
	public int iconResId;
	final PopMenu menu;

	MenuItem(PopMenu menu) {
		this.menu = menu;
	}

}
