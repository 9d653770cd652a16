/*
 * Checks the login state at each tap, not when the bar is built, so a user who signs in and comes
 * back can send without reopening the article.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.view.View;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * Send button of the article's bottom bar: a signed-in user's comment is sent, others go to login.
 */
class TopicLoginClickListener implements View.OnClickListener {
	final RichTextActivity activity;

	TopicLoginClickListener(RichTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (UserInfoModel.getInstance().isLogin()) {
			activity.sendComment(view);
		} else {
			ActivityNavigator.openLogin(activity);
		}
	}
}
