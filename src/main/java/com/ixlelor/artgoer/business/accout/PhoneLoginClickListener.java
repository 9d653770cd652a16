/*
 * Opens the screen behind ActivityNavigator.openLoginRegister from the fragment's host activity;
 * LoginEntranceFragment attaches it to the btn_phone view.
 */
package com.ixlelor.artgoer.business.accout;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class PhoneLoginClickListener implements View.OnClickListener {
	final LoginEntranceFragment fragment;

	PhoneLoginClickListener(LoginEntranceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		ActivityNavigator.openLoginRegister(fragment.hostActivity);
	}
}
