/*
 * Forwards a tap on the play control's share image to its listener through onShareClicked; with no
 * listener set, the tap is ignored.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;

class ShareButtonClickListener implements View.OnClickListener {

	final LivePlayControl owner;

	ShareButtonClickListener(LivePlayControl owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			owner.listener.onShareClicked(view);
		}
	}
}
