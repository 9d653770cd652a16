/*
 * Opens the reply or detail screen for a tapped comment. Type 6 comments open the comment detail
 * with their exhibit, comment, user and work ids. Every other type opens the rich-text comment
 * detail with a ReplyTarget filled from the comment's topic, id and author, passing 5 as the last
 * argument.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.ReplyTarget;

class ReplyClickListener implements View.OnClickListener {
    final CommentViewHolder owner;
    final int type;
    final UserCommentVoModel model;

    ReplyClickListener(final CommentViewHolder owner, final int type, final UserCommentVoModel
            model) {
        this.owner = owner;
        this.type = type;
        this.model = model;
    }

    @Override
    public void onClick(final View view) {
        if (type != 6) {
            ReplyTarget replyTarget = new ReplyTarget();
            replyTarget.topicId = model.topicId;
            replyTarget.replyUserId = model.userId;
            replyTarget.topicCommentId = model.id;
            replyTarget.replyUserName = model.userName;
            ActivityNavigator.openRichTextCommentDetail(owner.context, replyTarget,
                    5);
        } else {
            ActivityNavigator.openCommentDetail(owner.context, model.exhibitId,
                    model.id, model.userId, model.workId);
        }
    }
}
