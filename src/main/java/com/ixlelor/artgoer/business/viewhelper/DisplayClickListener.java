/*
 * Opens the display board screen for the bound user's id when clicked.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class DisplayClickListener implements View.OnClickListener {

	final UserInfoViewHelper helper;
	final UserModel model;

	public DisplayClickListener(UserInfoViewHelper viewHelper, UserModel model) {
		this.helper = viewHelper;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		// The id is read from the model when the click happens.
		ActivityNavigator.openUserDisplay(helper.context, this.model.getId());
	}

}
