/*
 * Click handler that closes its LiveUserActivity by calling finish, regardless of which view was
 * clicked.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;

class LiveUserCloseListener implements View.OnClickListener {
	final LiveUserActivity activity;

	LiveUserCloseListener(LiveUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
