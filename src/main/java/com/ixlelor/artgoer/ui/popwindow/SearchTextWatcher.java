/*
 * Debounces the city search: every edit cancels the dialog's pending search runnable on its
 * handler and posts it again, so only an edit followed by 300 ms of quiet runs the search.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the city list as the user types: each change puts the dialog's search off by a short
 * pause, so a word typed quickly is searched once.
 */
class SearchTextWatcher implements TextWatcher {
	/** Pause after the last key before the list is filtered. */
	static final long SEARCH_DELAY_MS = 300;

	final CityFilterDialog cityDialog;

	SearchTextWatcher(CityFilterDialog cityDialog) {
		this.cityDialog = cityDialog;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Removing first keeps at most one search queued; without it every keystroke would run its
		// own search later.
		cityDialog.handler.removeCallbacks(cityDialog.searchRunnable);
		cityDialog.handler.postDelayed(cityDialog.searchRunnable, SEARCH_DELAY_MS);
	}
}
