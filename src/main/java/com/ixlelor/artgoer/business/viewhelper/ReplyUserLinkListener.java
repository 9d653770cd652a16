/*
 * Link callback for a reply line that opens the profile of replyUserId, ignoring the view and url
 * it receives.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * 点击评论回复的监听
 */
class ReplyUserLinkListener implements UserClickListener2 {

	final CommentViewHelper owner;
	final int replyUserId;

	ReplyUserLinkListener(CommentViewHelper owner, int replyUserId) {
		this.owner = owner;
		this.replyUserId = replyUserId;
	}

	@Override
	public void onItemClick(View v,String url) {
		ActivityNavigator.openArtgoerUser(owner.context,replyUserId);
	}
}
