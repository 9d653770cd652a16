/*
 * Calls init on every broadcast before testing the action, and ignores any broadcast that is not
 * the search-found action.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.content.Context;
import android.content.Intent;

import com.ixlelor.artgoer.ArtBroadcastReceiver;

/**
 * The search screen's word ("com.ixlelor.search.found", extra "key") becomes the 展览 page's tag.
 */
class DisplaySearchReceiver extends ArtBroadcastReceiver {
	final DisplayListFragment fragment;

	DisplaySearchReceiver(DisplayListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		init(context, intent);
		if (isSearchFound()) {
			// A missing "key" extra makes getStringExtra return null, and that null is passed on
			// as the tag.
			fragment.setTag(intent.getStringExtra("key"));
		}
	}
}
