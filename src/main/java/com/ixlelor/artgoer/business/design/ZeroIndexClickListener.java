package com.ixlelor.artgoer.business.design;

import android.view.View;

class ZeroIndexClickListener implements View.OnClickListener {
	ZeroIndexClickListener(ArtDesginHorizontalItemHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(View v) {
		if (helper.callback != null) {
			// Only index 0 is reported.
			helper.callback.onIndexPicked(0);
		}
	}

	final ArtDesginHorizontalItemHelper	helper;
}
