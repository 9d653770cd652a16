/*
 * Opens the organisation home page for the comment's id, with null as the last argument.
 * CommentViewHelper attaches it to the avatar and name of WorkCommentItem rows.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class WorkCommentClickListener implements View.OnClickListener {

	final CommentViewHelper owner;
	final ExhibitWorkCommentModel comment;

	WorkCommentClickListener(CommentViewHelper owner, ExhibitWorkCommentModel comment) {

		this.owner = owner;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openOrganizationHomePage(owner.context,comment.id, null);
	}
}
