/*
 * Leaves the send-crowdfunding screen on back by finishing the activity directly.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

/**
 * 返回按钮点击处理器
 *
 */
class SendBackListener implements View.OnClickListener {

	final SendCrowdfundingActivity activity;
	SendBackListener(SendCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
