/*
 * Passes a back-button click on the organization work screen to onBackPressed, so the activity's
 * back handling decides what happens.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class WorkBackClickListener implements View.OnClickListener {
	
	WorkBackClickListener(OrganizationWorkActivity activity) {
		this.activity = activity;
	}
	
	
	final OrganizationWorkActivity activity;
	

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
