/*
 * Shows the address menu when the address field is clicked, passing the tapped view to the menu's
 * show.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

class SendPickerSelectListener implements View.OnClickListener {

	final SendCrowdfundingActivity activity;
	SendPickerSelectListener(SendCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.addressMenu.show(v);
	}
}
