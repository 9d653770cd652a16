/*
 * Reports index 1 through onIndexPicked when clicked; a click while helper.listener is null is
 * ignored.
 */
package com.ixlelor.artgoer.business.design;

import android.view.View;

class OneIndexClickListener implements View.OnClickListener {

	OneIndexClickListener(ArtDesginHorizontalItemHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(View v) {
		if (helper.listener != null) {
			helper.listener.onIndexPicked(1);
		}
	}

	final ArtDesginHorizontalItemHelper	helper;
}
