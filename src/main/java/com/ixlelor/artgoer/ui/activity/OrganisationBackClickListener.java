/*
 * Sends a back-button click on the organisation list through onBackPressed rather than closing the
 * screen directly.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class OrganisationBackClickListener implements View.OnClickListener {
	
	OrganisationBackClickListener(OrganisationListActivity activity) {
		this.activity = activity;
	}
	
	final OrganisationListActivity activity;

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
