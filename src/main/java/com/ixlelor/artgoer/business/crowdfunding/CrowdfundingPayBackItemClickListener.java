/*
 * Row-tap listener for the pay-back list, built with the pay-back activity it serves; onItemClick
 * receives the tapped row's position and id.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.View;
import android.widget.AdapterView;

class CrowdfundingPayBackItemClickListener implements AdapterView.OnItemClickListener {

	final CrowdfundingPayBackListActivity activity;

	CrowdfundingPayBackItemClickListener( CrowdfundingPayBackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

}
