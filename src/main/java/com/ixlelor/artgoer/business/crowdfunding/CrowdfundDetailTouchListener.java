/*
 * Hides the soft keyboard on every touch event delivered to the view it is attached to.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸监听器
 *
 */
class CrowdfundDetailTouchListener implements View.OnTouchListener {

	final CrowdfunDeatailActivity activity;
	CrowdfundDetailTouchListener(CrowdfunDeatailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.hideSoftKeyboard();
		// Returning false leaves the event unconsumed, so the view still handles its own scrolling
		// and taps.
		return false;
	}
}
