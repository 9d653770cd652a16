/*
 * Opens the description editor from the add screen with EditDescActivity.TYPE_REPLY, while the
 * send screen uses TYPE_INTRO instead.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * 说明点击监听器
 *
 */
class AddEditDescListener implements View.OnClickListener {

	final AddCrowdfundingActivity activity;
	
	AddEditDescListener(AddCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ActivityNavigator.openEditDesc(activity, EditDescActivity.TYPE_REPLY);
	}
}
