/*
 * Receives the time picked in the selector, stores its date part back on AddCrowdfundingActivity
 * and updates the shown date text.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import org.feezu.liuli.timeselector.TimeSelector.ResultHandler;

/**
 * 时间选择回调处理器
 *
 */
class AddDateSelectedHandler implements ResultHandler {
	
	final AddCrowdfundingActivity activity;
	
	AddDateSelectedHandler(AddCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handle(String time) {
		// Expects a "yyyy-MM-dd HH:mm" string, and fixed offsets 0-4, 5-7 and 8-10 pick out year,
		// month and day. Strings of 10 characters or fewer are ignored.
		if (time.length() > 10) {
			activity.year = Integer.valueOf(time.substring(0, 4));
			activity.month = Integer.valueOf(time.substring(5, 7));
			activity.day = Integer.valueOf(time.substring(8, 10));
			activity.dateView.setText(time.substring(0, 10));
		}
	}
}
