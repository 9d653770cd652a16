/*
 * Routes a back-button click through onBackPressed, so the activity's own back handling runs
 * instead of a plain finish.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class HomePageBackClickListener implements View.OnClickListener {	
	
	HomePageBackClickListener(OrganizationHomePageActivity activity) {
		this.activity = activity;
	}

	final OrganizationHomePageActivity activity;

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
