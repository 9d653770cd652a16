/*
 * Toggles the agreement state through toggleAgree. SendSecondaryActionListener calls the same
 * method, so either control flips the same state.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

/**
 * 主要操作按钮点击监听器
 *
 */
class SendPrimaryActionListener implements View.OnClickListener {

	final SendCrowdfundingActivity activity;
	SendPrimaryActionListener(SendCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.toggleAgree();
	}
}
