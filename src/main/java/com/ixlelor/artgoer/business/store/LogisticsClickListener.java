/*
 * Opens the logistics detail screen for the order shown, passing its third-party logistics company
 * and tracking number.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class LogisticsClickListener implements View.OnClickListener {
	final OrderDetailsActivity activity;

	LogisticsClickListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// activity.order is read at click time, so it must be set before this button can be
		// tapped.
		ActivityNavigator.openLogisticsDetail(activity, activity.order.thirdLogisticCompany,
				activity.order.thirdLogisticNo);

	}
}
