package com.ixlelor.artgoer.business.me;

import android.view.View;

/**
 * The Me page's live button: starts a live show.
 */
class LiveButtonClickListener implements View.OnClickListener {
	final MeFragment host;

	LiveButtonClickListener(MeFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.startLive();
	}
}
