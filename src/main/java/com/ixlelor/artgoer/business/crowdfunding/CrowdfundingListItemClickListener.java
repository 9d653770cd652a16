/*
 * Maps a tapped row to the activity's project list and opens that project's detail screen by id.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.data.CrowdfundingVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * Opens the detail screen of the tapped project.
 */
class CrowdfundingListItemClickListener implements AdapterView.OnItemClickListener {

	final  CrowdfundingListActivity activity;

	CrowdfundingListItemClickListener( CrowdfundingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the activity's items directly, so they must be in the order the
		// list shows them.
		CrowdfundingVoModel item = activity.items.get(position);
		// Only the project id is passed on, not the model. A position past the list's end would
		// throw IndexOutOfBoundsException.
		ActivityNavigator.openCrowdfunDetail(activity,item.id);
	}

}
