/*
 * Built once by ArtGoodsInfoDialog's constructor for the selector's close button; every tap
 * dismisses that same dialog.
 */
package com.ixlelor.artgoer.ui.popwindow;

import android.view.View;

/**
 * Closes the goods spec dialog.
 */
class ArtGoodsInfoCloseListener implements View.OnClickListener {
	final ArtGoodsInfoDialog dialog;

	ArtGoodsInfoCloseListener(ArtGoodsInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
