/*
 * On click, calls hideShare on the info holder's playControl, which removes the share button from
 * the play controls.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final LiveInfoHolder owner;

	CloseClickListener(LiveInfoHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.playControl.hideShare();
	}
}
