package com.ixlelor.artgoer.business.design;

import android.view.View;

class OneIndexClickListener implements View.OnClickListener {

	OneIndexClickListener(ArtDesginHorizontalItemHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(View v) {
		if (helper.callback != null) {
			// Only index 1 is reported.
			helper.callback.onIndexPicked(1);
		}
	}

	final ArtDesginHorizontalItemHelper	helper;
}
