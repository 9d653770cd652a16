/*
 * Copies the province, city and district chosen in the address menu into the activity's reward
 * fields. It then shows them joined by single spaces and closes the menu.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

/**
 * 选择区域按钮监听器
 *
 */
class SendPickerConfirmListener implements View.OnClickListener {

	final SendCrowdfundingActivity activity;
	SendPickerConfirmListener(SendCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.rewardA = activity.addressMenu.province;
		activity.rewardB = activity.addressMenu.city;
		activity.rewardC = activity.addressMenu.district;
		// For example, province P, city C and district D display as "P C D".
		activity.addressText.setText(activity.rewardA + " "
				+ activity.rewardB + " " + activity.rewardC);
		activity.addressMenu.dismiss();
	}
}
