/*
 * Aims the detail screen's next reply at the comment's own author rather than at one of its
 * replies. It does this by setting the shared reply parameters and naming the author in the input
 * hint.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.ixlelor.artgoer.data.RichTextCommentModel;

class ReplyHintClickListener implements View.OnClickListener {
    final RichTextCommentDetailActivity activity;
    final RichTextCommentModel comment;

    ReplyHintClickListener(RichTextCommentDetailActivity activity, RichTextCommentModel comment) {
        this.activity = activity;
        this.comment = comment;
    }

    public void onClick(View view) {
        activity.params.replyUserId = comment.userId;
        activity.params.replyUserName = comment.userName;
        activity.replyEditText.setHint("\u56DE\u590D " + activity.params.replyUserName);
    }
}
