/*
 * When the goods popup closes, sets the activity window alpha back to 1 so any dimming applied
 * through setWindowAlpha is undone.
 */
package com.ixlelor.artgoer.live.util;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final GoodsBuyPopup owner;

	PopupDismissListener(GoodsBuyPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		owner.setWindowAlpha(1.0f);
	}
}
