/*
 * Opens the activity's time selector, preset to the stored year, month and day at midnight.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

/**
 * 时间选择器监听器
 *
 */
class AddDatePickerListener implements View.OnClickListener {

	final AddCrowdfundingActivity activity;
	
	AddDatePickerListener(AddCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Month and day are not zero-padded, so month 3 and day 7 give "year-3-7 00:00".
		activity.timeSelector.show(activity.year + "-" + activity.month + "-" + activity.day + " 00:00");
	}
}
