/*
 * Click handler that dismisses the ArtGoodsLiveInfoDialog it was built with, whichever view was
 * clicked.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final ArtGoodsLiveInfoDialog dialog;

	DialogDismissListener(ArtGoodsLiveInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
