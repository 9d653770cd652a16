/*
 * Routes a tap on the attention button. An already watched user opens their home page; otherwise a
 * watch request is sent through the owner.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserModel;

class UserAttentionClickListener implements View.OnClickListener {
	final UserRankViewHolder owner;
	final UserModel model;

	UserAttentionClickListener(UserRankViewHolder owner, UserModel model) {
		this.owner = owner;
		this.model = model;
	}

	@Override
	public void onClick(View view) {
		if (model.isWatch()) {
			owner.openUserDetail(model.getId());
		} else {
			owner.requestWatch(model);
		}
	}
}
