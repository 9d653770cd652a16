/*
 * Opens the reset-password screen through ActivityNavigator, starting from the LoginPhoneActivity
 * that owns this click handler.
 */
package com.ixlelor.artgoer.business.accout;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class PhoneLoginActivityClickListener implements View.OnClickListener {
	final LoginPhoneActivity activity;

	PhoneLoginActivityClickListener(LoginPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ActivityNavigator.openResetPassword(activity);
	}
}
