/*
 * Opens the liked-works screen for the bound user's id when clicked.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class LikeClickListener implements View.OnClickListener {

	final UserInfoViewHelper helper;
	final UserModel model;

	public LikeClickListener(UserInfoViewHelper viewHelper, UserModel model) {
		this.helper = viewHelper;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openLikeWork(helper.context, this.model.getId());
	}

}
