/*
 * Link callback for a reply line that opens the profile of the reply's userId, ignoring the view
 * and url it receives.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

/**
 * 点击回复的监听
 */
class CommentUserLinkListener implements ReplyClickListener2{
	
	final CommentViewHelper owner;
	final int userId;
	
	CommentUserLinkListener(CommentViewHelper owner,int userId){
		this.owner = owner;
		
		this.userId = userId;
	}
	
	@Override
	public void onItemClick(View v,String urL) {
		ActivityNavigator.openArtgoerUser(owner.context,userId);
	}
	

}
