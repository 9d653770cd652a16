/*
 * Click handler for the order screen's back control that runs the activity's normal back-press
 * handling.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class MyOrderBackListener implements View.OnClickListener {
	final MyOrderActivity activity;

	MyOrderBackListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();

	}
}
