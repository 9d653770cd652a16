/*
 * Shows the send screen's time selector, preset to the stored year, month and day at midnight,
 * without zero-padding month or day.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

/**
 * 时间选择按钮点击监听器
 *
 */
class SendDatePickerListener implements View.OnClickListener {

	final SendCrowdfundingActivity activity;
	SendDatePickerListener(SendCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.timeSelector.show(activity.year + "-" + activity.month + "-" + activity.day + " 00:00");
	}
}
