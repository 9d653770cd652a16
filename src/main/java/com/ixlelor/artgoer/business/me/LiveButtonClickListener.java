/*
 * Forwards a click to MeFragment.startLive with the tapped view, so the fragment can tell the live
 * row from the replay row.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

/**
 * The Me page's live button and replays row: fetches the own live line for a show or its recordings.
 */
class LiveButtonClickListener implements View.OnClickListener {
	final MeFragment host;

	LiveButtonClickListener(MeFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.startLive(v);
	}
}
