/*
 * Turns a tap on one reply under a comment into a reply aimed at that reply's author. Logged-out
 * users are sent to login. Otherwise the activity's shared reply parameters take the author's id
 * and name, and the input hint names the author.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Context;
import android.view.View;

import com.ixlelor.artgoer.adapter.ItemClickCallback;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.artgoer.data.RichTextReplyModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CommentDetailReplyItemListener implements ItemClickCallback {
	final RichTextCommentDetailActivity activity;

	CommentDetailReplyItemListener(RichTextCommentDetailActivity activity) {
		this.activity = activity;
	}

	// When clicking the reply content
	public void onItemClick(View view, int position, Object object) {
		if (!UserInfoModel.getInstance().isLogin()) {
			ActivityNavigator.openLogin(activity.getActivityContext());
		} else {
			// The callback's object must be the comment whose replies list holds the tapped row;
			// any other type throws ClassCastException.
			RichTextCommentModel comment = (RichTextCommentModel) object;
			// position indexes the comment's replies list and must be within it.
			RichTextReplyModel reply = comment.replies.get(position);
			activity.params.replyUserId = reply.replyUserId;
			activity.params.replyUserName = reply.replyUserName;
			// The hint only shows whom the next send answers; the params fields are what actually
			// carry the target.
			activity.replyEditText.setHint("\u56DE\u590D " + activity.params.replyUserName);
		}
	}
}
