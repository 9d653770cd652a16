/*
 * Opens the profile of the user whose id was captured when the comment avatar was bound, using the
 * owning helper's context.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CommentUserClickListener implements View.OnClickListener {

	final CommentViewHelper owner;
	final Integer userId;

	CommentUserClickListener(CommentViewHelper owner, Integer userId) {

		this.owner = owner;
		this.userId = userId;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openArtgoerUser(owner.context,userId);
	}
}
