/*
 * Reads notifyClose and closeListener only when the popup is dismissed, so both can be changed
 * after the popup is built; resetting notifyClose to true after every dismiss means a false value
 * suppresses exactly one.
 */
package com.ixlelor.artgoer;

import android.widget.PopupWindow;

/**
 * Hands a popup's close on to its close listener, unless that close was switched off; the switch
 * holds for one close only.
 */
class PopupCloseListener implements PopupWindow.OnDismissListener {
	final BasePopupWindow window;

	PopupCloseListener(BasePopupWindow window) {
		this.window = window;
	}

	@Override
	public void onDismiss() {
		if (window.notifyClose && window.closeListener != null) {
			window.closeListener.onClick(window.view);
		}
		window.notifyClose = true;
	}
}
