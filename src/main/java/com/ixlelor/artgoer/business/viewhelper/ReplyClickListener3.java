/*
 * Opens the rich-text comment detail screen ready for a reply. It builds a ReplyTarget from the
 * comment's topic plus a target comment and its author, and passes 5 to the navigator.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.ReplyTarget;

class ReplyClickListener3 implements View.OnClickListener {
    final CommentItemHolder owner;
    final UserCommentVoModel comment;

    ReplyClickListener3(CommentItemHolder owner, UserCommentVoModel comment) {
        this.owner = owner;
        this.comment = comment;
    }

    public void onClick(View v) {
        ReplyTarget target = new ReplyTarget();
        target.topicId = comment.topicId;

        // Type 5 replies to this comment itself; any other type replies to its parent comment,
        // which must then be non-null.
        if (comment.type == 5) {
            target.topicCommentId = comment.id;
            target.replyUserId = comment.userId;
            target.replyUserName = comment.userName;
        } else {
            target.topicCommentId = comment.parentComment.id;
            target.replyUserId = comment.parentComment.userId;
            target.replyUserName = comment.parentComment.userName;
        }

        ActivityNavigator.openRichTextCommentDetail(owner.context, target, 5);
    }
}
