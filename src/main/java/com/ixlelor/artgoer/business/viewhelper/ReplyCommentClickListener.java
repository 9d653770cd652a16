/*
 * Opens the reply screen for a comment when a row's reply line is tapped, after storing the
 * comment author's name through the holder's saveReplyUserName. Type 1 opens the exhibit comment
 * reply screen; any other type opens the work comment detail screen with the work id. Both pass
 * the fragment, exhibit id, comment id and author id.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.navigation.IntentNavigator;

class ReplyCommentClickListener implements View.OnClickListener {

    final CommentItemHolder owner;

    final UserCommentVoModel comment;

    final int type;

    final int exhibitId;

    final int workId;

    ReplyCommentClickListener(CommentItemHolder owner, UserCommentVoModel comment, int type, int exhibitId, int workId) {
        super();
        this.owner = owner;
        this.comment = comment;
        this.type = type;
        this.exhibitId = exhibitId;
        this.workId = workId;
    }

    @Override
    public void onClick(View v) {
        owner.saveReplyUserName(comment.userName);
        if (type == 1) {
            IntentNavigator.openCommentReply(owner.fragment, exhibitId, comment.id, comment.userId,
					6);
        } else {
            IntentNavigator.openWorkCommentDetail(owner.fragment, exhibitId, comment.id, comment.userId, workId,
					6);
        }
    }

}
