/*
 * Closes the price screen without saving anything when cancel is clicked.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class SetPriceCancelListener implements View.OnClickListener {
	final SetPriceActivity activity;

	SetPriceCancelListener(SetPriceActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
