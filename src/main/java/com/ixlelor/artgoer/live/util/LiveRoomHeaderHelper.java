/*
 * Stores the screen and the header view it was built with and does nothing else; both fields are
 * package-private, so code in this package can read them.
 */
package com.ixlelor.artgoer.live.util;

import android.app.Activity;
import android.view.View;

/**
 * The header of the live room list (item_play_nolive_head), shown when no room is live; it keeps
 * the screen and the header view.
 */
public class LiveRoomHeaderHelper {

	Activity activity;
	View headerView;

	public LiveRoomHeaderHelper(Activity activity, View headerView) {
		this.activity = activity;
		this.headerView = headerView;
	}
}
