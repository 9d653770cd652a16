/*
 * Finishes AndyViewPagerActivity when the last guide page's button is tapped, opening the main
 * screen first unless isSetting is true.
 */
package com.ixlelor.artgoer.business.start;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * "立即体验" on the last guide page: back to settings when the guide was opened from there,
 * otherwise on to the main screen.
 */
class GuideStartClickListener implements View.OnClickListener {

	final AndyViewPagerActivity activity;

	GuideStartClickListener(AndyViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isSetting) {
			ActivityNavigator.openMainActivity(activity);
		}
		// Finishing always happens. When isSetting is true nothing new is opened, so the screen
		// below in the back stack shows again.
		activity.finish();
	}
}
