/*
 * On tap, sends a signed-out user to login. Otherwise it opens a private chat with the helper's
 * artist, passing id, name and head picture. No artist means the tap does nothing.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class ArtistHeadDetailListener implements View.OnClickListener {
	final ArtistHeadItemHelper helper;

	ArtistHeadDetailListener(ArtistHeadItemHelper helper) {
		this.helper = helper;
	}
	@Override
	public void onClick(View v) {
		UserInfoModel userInfoModel = UserInfoModel.getInstance();
		if (!userInfoModel.isLogin()) {
			ActivityNavigator.openLogin(helper.context);
		} else {
			//私信
			if(helper.artist != null)
				ActivityNavigator.openChat(helper.context, helper.artist.id, helper.artist.userName, helper.artist.headPic);
		}
	}

}
