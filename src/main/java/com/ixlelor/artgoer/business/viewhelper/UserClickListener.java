/*
 * Opens the profile of the user whose id was captured when the topic avatar was bound, using the
 * topic helper's context.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class UserClickListener implements View.OnClickListener {

	final TopicViewHelper owner;
	final int userId;

	UserClickListener(TopicViewHelper owner, int userId) {

		this.owner = owner;
		this.userId = userId;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openArtgoerUser(owner.context,userId);
	}
}
