/*
 * Opens the screen for adding support to this activity's project, passing its projectId and no
 * existing support model.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.data.CrowdfundingSupportVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CrowdfundingPayBackSupportClickListener implements View.OnClickListener {

	final CrowdfundingPayBackListActivity activity;

	CrowdfundingPayBackSupportClickListener( CrowdfundingPayBackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The typed null fixes which openAddCrowdfunding signature the compiler matches.
		ActivityNavigator.openAddCrowdfunding((Context) activity,(CrowdfundingSupportVoModel) null,activity.projectId);
	}

}
