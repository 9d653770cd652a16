/*
 * Sends a back-button click on the old organization home screen through onBackPressed, so any back
 * handling there applies.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class OldHomeBackClickListener implements View.OnClickListener {
	
	OldHomeBackClickListener(OrganizationHomeOldActivity activity) {
		this.activity = activity;
	}
	
	final OrganizationHomeOldActivity activity;

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
