/*
 * Opens the logistics-detail screen with the bound order's carrier and tracking number, read from
 * the order when the button is clicked.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class TrackLogisticsListener implements View.OnClickListener {
	final OrderListView owner;
	TrackLogisticsListener(OrderListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openLogisticsDetail(owner.context,
				owner.orderModel.thirdLogisticCompany, owner.orderModel.thirdLogisticNo);
	}
}
