/*
 * Saves the comment author's name on the holder, then opens a screen from the holder's fragment,
 * passing 6 last. Type 1 opens the comment reply screen. Type 2 first stores prefixComment in the
 * application's extras under "prefixModel", then opens the work comment detail with the source
 * type.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.navigation.IntentNavigator;

class UserCommentClickListener implements View.OnClickListener {
    final CommentItemHolder owner;
    final UserCommentVoModel comment;
    final int type;
    final int exhibitId;
    final UserCommentVoModel prefixComment;
    final int sourceType;

    UserCommentClickListener(CommentItemHolder owner, UserCommentVoModel comment, int type, int exhibitId, UserCommentVoModel prefixComment, int sourceType) {
        this.owner = owner;
        this.comment = comment;
        this.type = type;
        this.exhibitId = exhibitId;
        this.prefixComment = prefixComment;
        this.sourceType = sourceType;
    }

    public void onClick(View v) {
        // The name is saved even when type matches neither branch; in that case nothing opens.
        owner.saveReplyUserName(comment.userName);

        if (type == 1) {
            IntentNavigator.openCommentReply(owner.fragment, exhibitId,
                    comment.id, comment.userId, 6);
        } else if (type == 2) {
            ArtGoerApplication.getInstance().putExtra("prefixModel", prefixComment);
            IntentNavigator.openWorkCommentDetail(owner.fragment, exhibitId,
                    comment.id, comment.userId, sourceType, 6);
        }
    }
}
