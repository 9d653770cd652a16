/*
 * Routes a click to TalentListActivity.onBackPressed, giving the clicked view the same effect as
 * the system Back key.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class TalentListBackListener implements View.OnClickListener {

	final TalentListActivity activity;

	TalentListBackListener(TalentListActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
