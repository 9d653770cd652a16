/*
 * Routes the title-bar back button to the activity's onBackPressed, so any override there applies
 * to both the button and the back key.
 */
package com.ixlelor.artgoer.business.start;

import android.app.Activity;
import android.view.View;

/** The title bar's back button: the same as the back key. */
class BannerH5BackClickListener implements View.OnClickListener {

	final Activity activity;

	BannerH5BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
