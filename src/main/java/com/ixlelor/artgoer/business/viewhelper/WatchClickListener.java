/*
 * Toggles following of the bound user, or sends a user who is not logged in to the login screen.
 * The request and its fan-count change of -1 or +1 depend on the current watch flag.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.request.SocialRequests;

class WatchClickListener implements View.OnClickListener {
	final UserInfoViewHelper helper;
	final UserModel model;

	WatchClickListener(UserInfoViewHelper _helper, UserModel model) {
		this.helper = _helper;
		this.model = model;

	}

	@Override
	public void onClick(View v) {
		// Login is checked when the click happens.
		if (UserInfoModel.getInstance().isLogin()) {
			// 已经登录
			if (model.isWatch()) {
				// If the user is already watched, loadStore is sent with a delta of -1.
				SocialRequests.loadStore(this.helper.context, model.getId(),
						new FollowResponseHandler2(this.helper, this.model, -1));

			} else {
				// If the user is not watched, loadDetail is sent with a delta of +1.
				SocialRequests.loadDetail(this.helper.context, model.getId(),

				new FollowResponseHandler2(this.helper, this.model,
								1));

			}
		} else {
			ActivityNavigator.openLogin(helper.context);
		}

	}
}
