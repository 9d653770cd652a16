/*
 * Opens the list of watched users for the user id captured when the listener was built.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class WatchListClickListener implements View.OnClickListener {

	final UserInfoViewHelper helper;
	final int targetId;

	public WatchListClickListener(UserInfoViewHelper viewHelper, int targetId) {
		this.helper = viewHelper;
		this.targetId = targetId;
	}

	@Override
	public void onClick(View v) {
		// The id is fixed when the listener is built in bindWatchClick.
		ActivityNavigator.openAttention(this.helper.context, this.targetId);
	}

}
