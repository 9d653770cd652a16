/*
 * Forwards a tap on a whole reply line to the owner's item callback with the reply's index and its
 * parent comment. The callback is read at click time and skipped when null.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.data.RichTextCommentModel;

class ReplyItemClickListener implements View.OnClickListener {
    final RichTextCommentViewHelper owner;
    final int position;
    final RichTextCommentModel model;

    ReplyItemClickListener(RichTextCommentViewHelper owner, int position, RichTextCommentModel model) {
        this.owner = owner;
        this.position = position;
        this.model = model;
    }

    @Override
	public void onClick(View v) {
		if (null != owner.replyListener) {
            owner.replyListener.onItemClick(v, this.position, this.model);
		}
	}
}
