/*
 * Opens the crowdfunding detail screen for a tapped order. The click position is used directly as
 * an index into the activity's items list, and the navigator receives the order's project id, so
 * item.project must be set.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;
import android.widget.AdapterView;

import com.ixlelor.artgoer.data.CrowdfundingOrderVoModel;
import com.ixlelor.artgoer.data.CrowdfundingVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CrowdfundingOrderItemClickListener implements AdapterView.OnItemClickListener {

	final CrowdfundingOrderListActivity activity;

	CrowdfundingOrderItemClickListener( CrowdfundingOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CrowdfundingOrderVoModel item = activity.items.get(position);
		ActivityNavigator.openCrowdfunDetail(activity,item.project.id);
	}

}
