/*
 * Click handler that finishes its LiveStartEndActivity, closing that screen, whichever view it is
 * attached to.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;

class LiveStartEndCloseListener implements View.OnClickListener {
	final LiveStartEndActivity activity;

	LiveStartEndCloseListener(LiveStartEndActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
