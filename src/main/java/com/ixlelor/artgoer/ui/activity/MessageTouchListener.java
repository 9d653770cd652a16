/*
 * Hides the soft keyboard on every touch. Returning false leaves the event unconsumed, so the view
 * still handles it as usual.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class MessageTouchListener implements View.OnTouchListener {
	
	MessageTouchListener(MyMeassageActivity activity) {
		this.activity = activity;
	}
	
	final MyMeassageActivity activity;

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		activity.hideSoftKeyboard();
		return false;
	}
}
