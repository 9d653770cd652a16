/*
 * Adapts CommentAdapter's reply tap to ItemClickCallback, passing the view, the reply's position
 * and the comment through unchanged; setItemClickCallback wraps its callback in one.
 */
package com.ixlelor.artgoer.adapter;

import android.view.View;

/**
 * Hands a tap on a comment's reply to an ItemClickCallback.
 */
class ReplyItemCallback implements CommentAdapter.OnReplyItemClickListener {
	final ItemClickCallback callback;

	ReplyItemCallback(ItemClickCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onItemClick(View v, int position, Object data) {
		callback.onItemClick(v, position, data);
	}
}
