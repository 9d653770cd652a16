/*
 * Handles the send button under the comment list: logged-out users are sent to login, and
 * otherwise the button is disabled and the activity submits the comment.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CommentListReplyClickListener implements View.OnClickListener {
    final RichTextCommentListActivity activity;

    CommentListReplyClickListener(RichTextCommentListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!UserInfoModel.getInstance().isLogin()) {
            ActivityNavigator.openLogin((Context) activity);
        } else {
            // Disabled first so a second tap cannot post again; CommentPostHandler turns it back
            // on when the post finishes.
            activity.sendButton.setClickable(false);
            activity.submitComment();
        }
    }
}
