/*
 * Writes the date part of a time chosen in the selector back to SendCrowdfundingActivity and shows
 * it in the day text.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import org.feezu.liuli.timeselector.TimeSelector.ResultHandler;

/**
 * 时间选择器选择处理器
 *
 */
class SendDateSelectedHandler implements ResultHandler {
	
	final SendCrowdfundingActivity activity;
	
	SendDateSelectedHandler(SendCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handle(String time) {
		// Expects "yyyy-MM-dd HH:mm", and fixed offsets pick out year, month and day. Strings of
		// 10 characters or fewer are ignored, and a non-numeric slice would throw
		// NumberFormatException.
		if(time.length() > 10){
			activity.year = Integer.valueOf(time.substring(0, 4));
			activity.month = Integer.valueOf(time.substring(5, 7));
			activity.day = Integer.valueOf(time.substring(8, 10));
			activity.dayText.setText(time.substring(0, 10));
		}
	}
}
