/*
 * Opens the collection screen for the bound user when clicked.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CollectionClickListener implements View.OnClickListener {

	final UserInfoViewHelper helper;
	final UserModel model;

	public CollectionClickListener(UserInfoViewHelper viewHelper, UserModel model) {
		this.helper = viewHelper;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		// The id is read from the model when the click happens, not when the listener is built.
		ActivityNavigator.openMyCollect(helper.context, this.model.getId());
	}
}
