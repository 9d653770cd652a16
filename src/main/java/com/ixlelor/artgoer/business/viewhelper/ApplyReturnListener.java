/*
 * Opens the sales-return screen for the order currently bound to the owning OrderListView, reading
 * its id at click time.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ApplyReturnListener implements View.OnClickListener {
	final OrderListView owner;
	ApplyReturnListener(OrderListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openSalesReturn(owner.context, owner.orderModel.id);
	}
}
