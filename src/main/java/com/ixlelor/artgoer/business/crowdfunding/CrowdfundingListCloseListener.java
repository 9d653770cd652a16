/*
 * Finishes the activity it was built with on any tap, and the tapped view is ignored.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;

/**
 * Closes the list screen.
 */
class CrowdfundingListCloseListener implements View.OnClickListener {

	final  CrowdfundingListActivity activity;

	CrowdfundingListCloseListener(final  CrowdfundingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
