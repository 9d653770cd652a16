/*
 * Opens the phone login screen through ActivityNavigator, starting from the host activity of the
 * LoginEntranceFragment it was built with.
 */
package com.ixlelor.artgoer.business.accout;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class LoginButtonClickListener implements View.OnClickListener {
	final LoginEntranceFragment fragment;

	LoginButtonClickListener(LoginEntranceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openLoginPhone(fragment.hostActivity);
	}
}
