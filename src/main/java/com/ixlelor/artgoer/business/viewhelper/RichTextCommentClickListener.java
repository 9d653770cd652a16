/*
 * On each click, stores the whole comment in the application's extras under the key
 * "RichTextCommentModel". It then opens the comment detail screen with a ReplyTarget that points
 * at this comment and its author.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.ReplyTarget;

class RichTextCommentClickListener implements View.OnClickListener {
    final RichTextCommentHolder owner;
    final RichTextCommentModel comment;

    RichTextCommentClickListener(RichTextCommentHolder owner, RichTextCommentModel comment) {
        this.owner = owner;
        this.comment = comment;
    }

    public void onClick(View v) {
        ArtGoerApplication.getInstance().putExtra("RichTextCommentModel", comment);
        ReplyTarget target = new ReplyTarget();
        target.topicId = comment.topicId;
        target.topicCommentId = comment.id;
        target.replyUserId = comment.userId;
        target.replyUserName = comment.userName;
        // The final 5 is the same value ReplyClickListener3 passes when it opens this screen.
        ActivityNavigator.openRichTextCommentDetail(owner.context, target, 5);
    }
}
