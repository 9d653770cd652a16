/*
 * Opens a chat with the bound user, or opens the login screen when nobody is logged in.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class MessageClickListener implements View.OnClickListener {
	final UserInfoViewHelper helper;
	final UserModel model;

	MessageClickListener(UserInfoViewHelper _helper, UserModel model) {
		this.helper = _helper;
		this.model = model;

	}

	@Override
	public void onClick(View v) {

		// The login state is checked when the click happens, so logging in later takes effect
		// without rebinding.
		if (UserInfoModel.getInstance().isLogin()) {
			ActivityNavigator.openChat(helper.context, this.model.getId(),
					this.model.getUserName(), this.model.getHeadPic());
		} else {
			ActivityNavigator.openLogin(helper.context);
		}

	}
}
