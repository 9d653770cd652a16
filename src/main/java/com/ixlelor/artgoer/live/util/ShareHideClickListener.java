/*
 * A tap on the switch icon asks the play control's listener to collapse; this class changes no
 * view itself.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;

class ShareHideClickListener implements View.OnClickListener {

	final LivePlayControl owner;

	ShareHideClickListener(LivePlayControl owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			owner.listener.onCollapse();
		}
	}
}
