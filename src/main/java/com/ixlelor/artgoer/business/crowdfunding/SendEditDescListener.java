/*
 * Opens the description editor from the send screen in EditDescActivity.TYPE_INTRO mode, while the
 * add screen passes TYPE_REPLY instead.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * 编辑说明点击监听器
 *
 */
class SendEditDescListener implements View.OnClickListener {

	final SendCrowdfundingActivity activity;
	SendEditDescListener(SendCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ActivityNavigator.openEditDesc(activity, EditDescActivity.TYPE_INTRO);
	}
}
