/*
 * Opens the comment screen for the user id captured when the listener was built.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CommentClickListener implements View.OnClickListener {

	final UserInfoViewHelper helper;
	final int targetId;

	public CommentClickListener(UserInfoViewHelper viewHelper, int targetId) {
		this.helper = viewHelper;
		this.targetId = targetId;
	}

	@Override
	public void onClick(View v) {
		// The int id is boxed, because openPersonalComment is given an Integer.
		ActivityNavigator.openPersonalComment(helper.context, Integer.valueOf(this.targetId));
	}

}
