/*
 * Click handler that closes a PopMenu by dismissing its underlying popupWindow directly.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final PopMenu menu;

	DismissClickListener(PopMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View view) {
		menu.popupWindow.dismiss();
	}

}
