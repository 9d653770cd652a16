/*
 * Closes the order-list screen: any click on the view it is attached to calls finish() on that
 * activity.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

class CrowdfundingOrderCloseListener implements View.OnClickListener {

	final CrowdfundingOrderListActivity activity;

	CrowdfundingOrderCloseListener(final CrowdfundingOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
