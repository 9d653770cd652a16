/*
 * Opens the introduction screen for the bound user.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class IntroduceClickListener implements View.OnClickListener {

	final UserInfoViewHelper helper;
	final UserModel model;

	public IntroduceClickListener(UserInfoViewHelper viewHelper, UserModel model) {
		this.helper = viewHelper;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		// The model is handed over through an application-wide extra under "toUserIntroduce",
		// because openUserIntroduce takes only a context.
		ArtGoerApplication.getInstance().putExtra("toUserIntroduce", this.model);
		ActivityNavigator.openUserIntroduce(helper.context);
	}

}
