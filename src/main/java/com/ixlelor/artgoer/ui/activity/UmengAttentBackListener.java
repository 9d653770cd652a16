/*
 * Routes a click to UmengAttentListActivity.onBackPressed, so the clicked view acts like the
 * system Back key.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class UmengAttentBackListener implements View.OnClickListener {

	final UmengAttentListActivity activity;

	UmengAttentBackListener(UmengAttentListActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
