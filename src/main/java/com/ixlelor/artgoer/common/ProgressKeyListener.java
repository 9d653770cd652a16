/*
 * Only the search key code returns true and is consumed, for any key action; every other key
 * returns false and keeps the dialog's default handling.
 */
package com.ixlelor.artgoer.common;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Consumes the search key while the progress dialog shows; back still cancels it.
 */
class ProgressKeyListener implements DialogInterface.OnKeyListener {
	BaseArtActivity activity;

	ProgressKeyListener(BaseArtActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_SEARCH;
	}
}
