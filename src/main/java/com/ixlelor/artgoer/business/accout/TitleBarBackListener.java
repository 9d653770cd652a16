/*
 * Back button handler for ResetPasswordActivity's title bar; it finishes the activity, and
 * onDestroy then pops it from ActivityNavigator.
 */
package com.ixlelor.artgoer.business.accout;

import android.view.View;

class TitleBarBackListener implements View.OnClickListener {
	final ResetPasswordActivity activity;

	TitleBarBackListener(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
