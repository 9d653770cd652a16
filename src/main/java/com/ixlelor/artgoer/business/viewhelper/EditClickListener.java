/*
 * Opens the add-crowdfunding screen with the current support so it can be edited.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class EditClickListener implements View.OnClickListener {
	final CrowdfundingSupportViewHelper helper;

	EditClickListener(CrowdfundingSupportViewHelper _helper) {
		this.helper = _helper;

	}

	@Override
	public void onClick(View v) {
		// The support object and its project id are both passed, so bind must have run first.
		ActivityNavigator.openAddCrowdfunding(this.helper.context,
				this.helper.support, this.helper.support.projectId);
	}
}
