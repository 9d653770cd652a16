/*
 * Closes the add-crowdfunding screen when the back control is tapped, by finishing the activity
 * held from construction.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

/**
 * 返回操作监听器
 *
 */
class AddBackListener implements View.OnClickListener {

	final AddCrowdfundingActivity activity;
	
	AddBackListener(AddCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
