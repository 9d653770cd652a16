/*
 * Closes the support list screen when its back button is tapped, by finishing
 * CrowdfundingSupportListActivity.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

/**
 * 返回按钮点击监听器
 *
 */
class SupportListBackListener implements View.OnClickListener {

	final CrowdfundingSupportListActivity activity;
	
	SupportListBackListener(CrowdfundingSupportListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
