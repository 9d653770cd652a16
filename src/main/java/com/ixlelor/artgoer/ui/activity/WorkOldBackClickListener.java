/*
 * Click listener that calls onBackPressed rather than finish, so any back handling
 * OrganizationWorkOldActivity defines still runs.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

/**
 * Back button that runs the activity's normal back handling.
 */
class WorkOldBackClickListener implements View.OnClickListener {
	
	WorkOldBackClickListener(OrganizationWorkOldActivity activity) {
		this.activity = activity;
	}
	
	final OrganizationWorkOldActivity activity;

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
