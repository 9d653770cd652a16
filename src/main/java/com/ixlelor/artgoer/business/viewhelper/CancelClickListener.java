/*
 * Asks the owning OrderListView to confirm receipt of its currently bound order when clicked.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final OrderListView owner;
	CancelClickListener(OrderListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.confirmReceipt(owner.orderModel.id);
	}
}
