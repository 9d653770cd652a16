/*
 * Opens the reply detail screen for a work comment when its reply count, text or see-more line is
 * clicked, and sends guests to login instead.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.navigation.IntentNavigator;

class CommentReplyClickListener implements View.OnClickListener {

	final CommentViewHelper owner;
	final ExhibitWorkCommentModel comment;
	final int position;

	CommentReplyClickListener(CommentViewHelper owner,ExhibitWorkCommentModel comment,int position) {
		this.owner = owner;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		if (!UserInfoModel.getInstance().isLogin()) {
			ActivityNavigator.openLogin(owner.context);
		} else {
			// The comment is stored under the key that CommentViewHelper.updatePraiseState reads
			// back, so praise toggles made later are mirrored into this same object.
			ArtGoerApplication.getInstance().putExtra("ExhibitWorkCommentModel",
					comment);

			owner.saveReplyUserName(comment.userName);
			// Helpers built from a bare Context have no fragment, so for them the click only
			// stores the comment and the reply name.
			if (owner.fragment != null) {
				IntentNavigator.openWorkCommentDetail(owner.fragment,position,
						comment.id, comment.userId, comment.workId,
						1);
			}
		}

	}

}
