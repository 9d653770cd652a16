/*
 * Sends a tap on the user page's title-bar back button to the hosting activity's back handling.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;

class BackClickListener2 implements View.OnClickListener{
    final UserInfoFragment owner;
	BackClickListener2(UserInfoFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.onBackPressed();
	}
}
