/*
 * Forwards a click on a rich-text comment row to the adapter's listener with the position and the
 * adapter's item list. Nothing happens when no listener is set.
 */
package com.ixlelor.artgoer.adapter;

import android.view.View;

class RichTextReplyClickListener implements View.OnClickListener {
    final int position;
    final RichTextCommentReplyAdapter adapter;

    RichTextReplyClickListener(RichTextCommentReplyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(view, position, adapter.items);
        }

    }
}
