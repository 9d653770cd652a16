/*
 * When the live popup window closes, calls the owner's setWindowAlpha with 1, fully opaque, to
 * undo any dimming.
 */
package com.ixlelor.artgoer.live.util;

import android.widget.PopupWindow;

class LiveWindowDismissListener implements PopupWindow.OnDismissListener {

	final PopLiveWindow owner;

	LiveWindowDismissListener(PopLiveWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		owner.setWindowAlpha(1f);
	}
}
