/*
 * Closes the law screen with finish when its back control is clicked.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class LawBackClickListener implements View.OnClickListener {
	
	LawBackClickListener(LawActivity activity) {
		this.activity = activity;
	}
	
	final LawActivity activity;

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
