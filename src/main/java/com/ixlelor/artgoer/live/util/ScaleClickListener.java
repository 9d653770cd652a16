/*
 * Forwards a tap on the scale icon to the reply panel's listener, and ignores taps while none is
 * set.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;

class ScaleClickListener implements View.OnClickListener {

	final LiveReplyPanel owner;

	ScaleClickListener(LiveReplyPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			owner.listener.onScaleClick(view);
		}
	}
}
