/*
 * Handles taps on reply rows. The tapped reply is looked up by position in the comment's replies.
 * The user's own replies open an edit/delete action menu, and anyone else's start a reply to that
 * reply's author.
 */
package com.ixlelor.artgoer.business.comment;

import android.view.View;

import com.ixlelor.artgoer.adapter.ItemClickCallback;
import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.UserInfoModel;

class ReplyItemClickListener implements ItemClickCallback {
	final WorkCommentFragment	owner;

	ReplyItemClickListener(WorkCommentFragment workCommentFragment){
		owner = workCommentFragment;
	}

	@Override
	public void onItemClick(View view, int position, Object data) {
		ExhibitWorkCommentModel comment = (ExhibitWorkCommentModel) data;
		ExhibitCommentReplyVoModel reply = comment.replies.get(position);
		if (UserInfoModel.getInstance().getId() == reply.replyUserId) {
			new ReplyActionMenu(owner, new String[] { "编辑", "删除" }, reply).show(view, "");
		} else {
			// A replyUserId of 0 falls back to the comment author's id. For example, 0 gives
			// workComment.userId, while 42 stays 42.
			owner.replyTo(reply.replyUserId == 0 ? owner.workComment.userId : reply.replyUserId, reply.replyUserName);
		}
	}
}
