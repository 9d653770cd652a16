/*
 * Toggles the agreement state through toggleAgree, the same call SendPrimaryActionListener makes,
 * so both controls act identically.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

/**
 * 次要操作点击监听器
 *
 */
class SendSecondaryActionListener implements View.OnClickListener {

	final SendCrowdfundingActivity activity;
	SendSecondaryActionListener(SendCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.toggleAgree();
	}
}
