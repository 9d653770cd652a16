/*
 * Opens the image selector for SendCrowdfundingActivity, with a limit derived from how many
 * entries the image list already holds.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

/**
 * 添加图片点击监听器
 *
 */
class SendAddImageListener implements View.OnClickListener {

	final SendCrowdfundingActivity activity;
	SendAddImageListener(SendCrowdfundingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// With 3 entries the limit is 9 - 3 + 1 = 7, and with 10 or more entries it is 0.
		int max = 9 >= activity.imageList.size() ? 
				9 - activity.imageList.size() + 1 : 0;
		// Clears earlier selected paths, and a null list is left as it is.
		if(activity.selectedPaths != null){
			activity.selectedPaths.clear();
		}
		activity.startImageSelector(max);
	}
	
}
