/*
 * Closes the message screen with finish, bypassing onBackPressed, when the back control is
 * clicked.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class MessageBackClickListener implements View.OnClickListener {
	
	MessageBackClickListener(MyMeassageActivity activity) {
		this.activity = activity;
	}
	
	final MyMeassageActivity activity;

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
