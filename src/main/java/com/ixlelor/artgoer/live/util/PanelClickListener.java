/*
 * Click handler for the reply panel's play-line layout; it only prints fixed text to standard
 * output and changes no state.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;

class PanelClickListener implements View.OnClickListener {

	final LiveReplyPanel owner;

	PanelClickListener(LiveReplyPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		System.out.print("直播");
	}
}
