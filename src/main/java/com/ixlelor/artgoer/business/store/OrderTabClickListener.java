/*
 * Click handler for an order tab that moves the activity's pager to the tab's fixed position.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;

class OrderTabClickListener implements View.OnClickListener {
	final MyOrderActivity activity;
	final int position;

	OrderTabClickListener(MyOrderActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		activity.pager.setCurrentItem(position);

	}
}
