/*
 * Toggles the reply panel's expanded flag, which starts true, and reports the new value through
 * onPlayLineToggled. The flip happens even without a listener.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;

class PlayLineToggleListener implements View.OnClickListener {

	final LiveReplyPanel owner;

	PlayLineToggleListener(LiveReplyPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.expanded = !owner.expanded;

		if (owner.listener != null) {
			owner.listener.onPlayLineToggled(owner.expanded);
		}
	}
}
