/*
 * On an avatar tap, calls the owner's showToast with the same string id the name click uses, then
 * opens that user's home page by id.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class UserAvatarClickListener implements View.OnClickListener {
	final UserRankViewHolder owner;
	final UserModel model;

	UserAvatarClickListener(UserRankViewHolder owner, UserModel model) {
		this.owner = owner;
		this.model = model;
	}

	@Override
	public void onClick(View view) {
		owner.showToast(R.string.um3_4_0_baidu_click_19);
		ActivityNavigator.openArtsHomeById(owner.context, model.getId());
	}
}
