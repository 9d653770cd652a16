/*
 * Forwards a tap on the reply panel's share image to onShareClick, and ignores it while no
 * listener is set.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

	final LiveReplyPanel owner;

	ShareClickListener(LiveReplyPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			owner.listener.onShareClick(view);
		}
	}
}
