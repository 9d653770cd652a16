/*
 * Forwards a click on a comment row to the adapter's item listener, together with the row position
 * and the adapter's item list.
 */
package com.ixlelor.artgoer.adapter;

import android.view.View;

class CommentReplyClickListener implements View.OnClickListener {
    final CommentReplyAdapter adapter;
    final int position;

    CommentReplyClickListener(CommentReplyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set or cleared after binding still takes
        // effect.
        if (adapter.listener != null) {
			adapter.listener.onItemClick(view, position, adapter.items);
		}
    }
}
