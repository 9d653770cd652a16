/*
 * Back button listener that routes to ArtsLivePlayActivity's normal back handling.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

class ArtsLivePlayBackClickListener implements View.OnClickListener {

	final ArtsLivePlayActivity activity;

	ArtsLivePlayBackClickListener(ArtsLivePlayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
