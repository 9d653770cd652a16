/*
 * Click handler that closes the order details screen by finishing its activity.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class OrderDetailsCloseListener implements View.OnClickListener {
	final OrderDetailsActivity activity;

	OrderDetailsCloseListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
