/*
 * Opens the category selection screen through ActivityNavigator.openLaw, passing the activity and
 * the fixed argument 1.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * 类型选择按钮点击监听器
 *
 */
class SendCategoryListener implements View.OnClickListener {

	final SendCrowdfundingActivity activity;
	SendCategoryListener(SendCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ActivityNavigator.openLaw(activity, 1);
	}
	
}
