/*
 * Back button listener that routes to the activity's normal back handling.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class ArtsListBackClickListener implements View.OnClickListener {

	final ArtsListActivity activity;

	ArtsListBackClickListener(ArtsListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
