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

    UserCommentClickListener(CommentItemHolder p1, UserCommentVoModel p2, int p3, int p4, UserCommentVoModel p5, int p6) {
        owner = p1;
        comment = p2;
        type = p3;
        exhibitId = p4;
        prefixComment = p5;
        sourceType = p6;
    }

    public void onClick(View p1) {
        // The reply user name is saved before either branch, so it is stored even when type is
        // neither 1 nor 2.
        owner.saveReplyUserName(comment.userName);

        if (type == 1) {
            IntentNavigator.openCommentReply(owner.fragment, exhibitId,
                    comment.id, comment.userId, 6);
        } else if (type == 2) {
            // The prefix comment is handed over through the application's extras under
            // "prefixModel" before the detail screen opens, so it must be put first.
            ArtGoerApplication.getInstance().putExtra("prefixModel", prefixComment);
            IntentNavigator.openWorkCommentDetail(owner.fragment, exhibitId,
                    comment.id, comment.userId, sourceType, 6);
        }
    }
}
