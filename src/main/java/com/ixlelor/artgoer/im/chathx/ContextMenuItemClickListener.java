/*
 * Ties one menu button to a result code; a click passes that code to ContextMenuActivity.choose,
 * which returns it and closes the menu.
 */
package com.ixlelor.artgoer.im.chathx;

import android.view.View;

/**
 * One item of the message menu: closes the menu with that item's result code.
 */
class ContextMenuItemClickListener implements View.OnClickListener {

	final ContextMenuActivity activity;
	final int resultCode;

	ContextMenuItemClickListener(ContextMenuActivity activity, int resultCode) {
		this.activity = activity;
		this.resultCode = resultCode;
	}

	@Override
	public void onClick(View v) {
		activity.choose(resultCode);
	}
}
