/*
 * Closes the carts screen directly with finish when its back control is clicked, without going
 * through onBackPressed.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class CartBackClickListener implements View.OnClickListener {
	
	CartBackClickListener(ArtGoodsCartsActivity activity) {
		this.activity = activity;
	}
	
	final ArtGoodsCartsActivity activity;

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
