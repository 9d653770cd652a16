/*
 * Opens the comment detail screen from a tapped reply in the comment list, or the login screen
 * when no user is logged in. The tapped comment travels through an application-wide extras store.
 * A ReplyTarget carries the topic id, the comment id and the reply author, so the detail screen
 * opens already aimed at that reply.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.adapter.ItemClickCallback;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.artgoer.data.RichTextReplyModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CommentListItemListener implements ItemClickCallback {
    final RichTextCommentListActivity activity;

    CommentListItemListener(RichTextCommentListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(View view, int position, Object object) {
        if (!UserInfoModel.getInstance().isLogin()) {
            ActivityNavigator.openLogin(activity.getActivityContext());
        } else {
            RichTextCommentModel comment = (RichTextCommentModel) object;
            // position indexes the comment's replies, not the list rows, and must be in range or
            // get throws.
            RichTextReplyModel reply = comment.replies.get(position);
            
            // Stored under a fixed key; the detail screen must read it back with the same string.
            ArtGoerApplication.getInstance().putExtra("RichTextCommentModel", comment);
            ReplyTarget replyTarget = new ReplyTarget();
            replyTarget.topicId = comment.topicId;
            replyTarget.topicCommentId = comment.id;
            replyTarget.replyUserId = reply.replyUserId;
            replyTarget.replyUserName = reply.replyUserName;
            // The list activity's sendType is passed on unchanged.
            ActivityNavigator.openRichTextCommentDetail(activity.getActivityContext(),
                    replyTarget, activity.sendType);
        }
    }
}
