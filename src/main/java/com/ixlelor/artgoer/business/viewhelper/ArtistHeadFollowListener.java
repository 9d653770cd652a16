/*
 * Handles the follow button. A signed-out user is sent to login. Otherwise the artist's current
 * watch flag picks loadDetail with delta 1 or loadStore with delta -1. Neither branch changes the
 * flag here; the helper's handler does that once the response handler posts to it.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.request.SocialRequests;

class ArtistHeadFollowListener implements View.OnClickListener {
	final ArtistHeadItemHelper helper;

	ArtistHeadFollowListener(ArtistHeadItemHelper helper) {
		this.helper = helper;
	}
	@Override
	public void onClick(View v) {

		UserInfoModel userInfoModel = UserInfoModel.getInstance();
		if (!userInfoModel.isLogin()) {
			ActivityNavigator.openLogin(helper.context);
		} else {
			/*关注*/
			if (!helper.artist.watch)
				SocialRequests.loadDetail(helper.context,
						helper.artist.id,
						new MessageResponseHandler(1, helper.handler, helper.context));
			else//取消关注
				SocialRequests.loadStore(helper.context,
							helper.artist.id,
							new MessageResponseHandler(-1, helper.handler, helper.context));
		}
	}

}
