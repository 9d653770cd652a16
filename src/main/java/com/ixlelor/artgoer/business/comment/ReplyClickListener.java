/*
 * Click handler that starts a reply to the comment's author, passing a null name so the hint uses
 * the comment's own user name.
 */
package com.ixlelor.artgoer.business.comment;

import android.view.View;

class ReplyClickListener implements View.OnClickListener {

	final WorkCommentFragment	owner;

	ReplyClickListener(WorkCommentFragment workCommentFragment){
		owner = workCommentFragment;
	}

	@Override
	public void onClick(View v) {
		owner.replyTo(owner.workComment.userId, null);
	}

}
