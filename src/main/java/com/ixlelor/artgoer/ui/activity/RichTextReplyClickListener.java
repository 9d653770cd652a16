/*
 * Opens the comment detail screen for a tapped reply. Logged-out users are sent to login.
 * Otherwise data is taken as the comment that owns the reply list and position indexes its
 * replies. The comment is stored in the application under "RichTextCommentModel", and a
 * ReplyTarget holding the topic, the comment and the replied user is passed along with 5.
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

class RichTextReplyClickListener implements ItemClickCallback {

    final RichTextCommentActivity activity;

    RichTextReplyClickListener(RichTextCommentActivity act) {

        activity = act;
    }

    @Override
    public void onItemClick(View v, int position, Object data) {

        if (!UserInfoModel.getInstance().isLogin()) {
            ActivityNavigator.openLogin(activity.getActivityContext());
        } else {
            RichTextCommentModel comment = (RichTextCommentModel) data;
            // data must be a RichTextCommentModel or the cast throws ClassCastException, and
            // position must lie within comment.replies.
            RichTextReplyModel reply = comment.replies.get(position);
            ArtGoerApplication.getInstance().putExtra("RichTextCommentModel", comment);
            ReplyTarget target = new ReplyTarget();
            target.topicId = comment.topicId;
            target.topicCommentId = comment.id;
            target.replyUserId = reply.replyUserId;
            target.replyUserName = reply.replyUserName;
            ActivityNavigator.openRichTextCommentDetail(activity.getActivityContext(),
                    target, 5);
        }
    }
}
