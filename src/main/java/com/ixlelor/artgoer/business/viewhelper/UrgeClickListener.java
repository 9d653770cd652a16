/*
 * Posts an urge-shipment request for the order currently bound to the OrderListView.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class UrgeClickListener implements View.OnClickListener {
	final OrderListView owner;
	UrgeClickListener(OrderListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.urgeShipment(owner.orderModel.id);
	}
}
