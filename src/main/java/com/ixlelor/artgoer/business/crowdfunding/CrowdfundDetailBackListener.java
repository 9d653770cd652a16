/*
 * Routes the back button to the activity's onBackPressed, so it behaves like the system back key
 * rather than calling finish directly.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

/**
 * 返回按钮监听器
 *
 */
class CrowdfundDetailBackListener implements View.OnClickListener {

	final CrowdfunDeatailActivity activity;
	
	CrowdfundDetailBackListener(CrowdfunDeatailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
