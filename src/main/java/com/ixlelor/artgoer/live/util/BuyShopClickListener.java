/*
 * Forwards a click on the reply panel's buy-shop text to the panel's listener, and ignores clicks
 * while no listener is set.
 */
package com.ixlelor.artgoer.live.util;

import android.view.View;

class BuyShopClickListener implements View.OnClickListener {

	final LiveReplyPanel owner;

	BuyShopClickListener(LiveReplyPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			owner.listener.onBuyShopClick(view);
		}
	}
}
