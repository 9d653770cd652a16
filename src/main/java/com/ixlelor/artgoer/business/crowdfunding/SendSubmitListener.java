/*
 * Submits the crowdfunding form only when the activity's validateInput returns true, and otherwise
 * the click does nothing.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

/**
 * 提交按钮点击处理器
 *
 */
class SendSubmitListener implements View.OnClickListener {

	final SendCrowdfundingActivity activity;
	SendSubmitListener(SendCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {
			activity.submitCrowdfunding();
		}
	}
}
