/*
 * Opens the comment detail screen for replying to a comment. It builds a reply target from the
 * model's topic id, comment id and author, and passes the comment type captured when the item was
 * bound.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.ReplyTarget;

class ReplyClickListener4 implements View.OnClickListener {
    final RichTextCommentViewHelper owner;
    final RichTextCommentModel model;
    final int commentType;

    ReplyClickListener4(RichTextCommentViewHelper owner, RichTextCommentModel model, int commentType) {
        this.owner = owner;
        this.model = model;
        this.commentType = commentType;
    }

    @Override
	public void onClick(View v) {
		// The full model goes through the application-wide extras store under
		// "RichTextCommentModel", next to the target passed to the navigator.
		ArtGoerApplication.getInstance().putExtra("RichTextCommentModel", this.model);
		ReplyTarget target = new ReplyTarget();
		target.topicId = this.model.topicId;
		target.topicCommentId = this.model.id;
		target.replyUserId = this.model.userId;
		target.replyUserName = this.model.userName;
		ActivityNavigator.openRichTextCommentDetail(owner.context, target, commentType);
	}
}
