/*
 * Built for one reply with its item labels, shown as a list dialog, and acting on the index
 * picked. show must run before a pick, because deletion uses the anchor view saved there. Any
 * index other than 0 deletes, so the items array must list the edit label first.
 */
package com.ixlelor.artgoer.business.comment;

import android.app.AlertDialog;
import android.view.View;

import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;
import com.ixlelor.artgoer.navigation.IntentNavigator;
import com.ixlelor.artgoer.ui.activity.EditCommentParams;

/**
 * The menu of one's own reply: item 0 edits it (EditCommentActivity, request 7, editType 1),
 * item 1 deletes it.
 */
class ReplyActionMenu {

	final CommentFm						owner;
	final String[]						items;
	final ExhibitCommentReplyVoModel	reply;
	/**
	 * Set by show and null until then.
	 */
	View								anchor;

	ReplyActionMenu(CommentFm commentFm, String[] items, ExhibitCommentReplyVoModel reply){
		this.owner = commentFm;
		this.items = items;
		this.reply = reply;
	}

	void show(View view, String title) {
		anchor = view;
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
		// An empty or null title leaves the dialog with no title.
		if (title != null && title.length() > 0) {
			builder.setTitle(title);
		}
		builder.setItems(items, new ReplyActionClickListener(this));
		builder.show();
	}

	final void onItemPicked(int position) {
		if (position == 0) {
			// The reply is remembered on the owner so the returned edit can be applied to it.
			owner.replyParams = reply;
			EditCommentParams params = new EditCommentParams();
			params.editType = EditCommentParams.edit_reply;
			params.editText = reply.replyText;
			params.exhibitId = owner.getExhibitId();
			params.worksId = owner.getWorksId();
			params.commentId = owner.getCommentId();
			params.replyId = reply.commentId;
			// Request code 7 must match the code the result handler checks.
			IntentNavigator.openEditComment(owner, params, 7);
		} else {
			owner.deleteReply(reply, anchor);
		}
	}
}
