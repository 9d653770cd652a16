/*
 * Reports index 0 through onIndexPicked when clicked; a click while helper.listener is null is
 * ignored.
 */
package com.ixlelor.artgoer.business.design;

import android.view.View;

class ZeroIndexClickListener implements View.OnClickListener {
	ZeroIndexClickListener(ArtDesginHorizontalItemHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(View v) {
		if (helper.listener != null) {
			helper.listener.onIndexPicked(0);
		}
	}

	final ArtDesginHorizontalItemHelper	helper;
}
