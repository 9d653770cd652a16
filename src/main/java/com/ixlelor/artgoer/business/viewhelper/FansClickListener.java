/*
 * Opens the fans list for the user id captured when the listener was built.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class FansClickListener implements View.OnClickListener {

	final UserInfoViewHelper helper;
	final int targetId;

	public FansClickListener(UserInfoViewHelper viewHelper, int targetId) {
		this.helper = viewHelper;
		this.targetId = targetId;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openFans(this.helper.context, this.targetId);
	}

}
