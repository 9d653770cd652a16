/*
 * Forwards a click on its view to the activity's share method, using the activity it was built
 * with.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	
	ActionClickListener(HuoDongActivity activity) {
		this.activity = activity;
	}
	final HuoDongActivity activity;

	@Override
	public void onClick(View v) {
		activity.share();
	}
}
