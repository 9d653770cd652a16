/*
 * Handles a click on a user-name span in a rich-text reply by opening a user screen. It passes the
 * adapter's context and the position stored at construction.
 */
package com.ixlelor.artgoer.adapter;

import android.view.View;

import com.ixlelor.artgoer.business.viewhelper.OnUserNameClickListener;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class RichTextReplyListener implements OnUserNameClickListener {
    final int position;
    final RichTextCommentReplyAdapter adapter;

    RichTextReplyListener(RichTextCommentReplyAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSpanClick(View textView, String objctId) {
        // The view and id from the span are ignored; only the captured position reaches the
        // navigator.
        ActivityNavigator.openArtgoerUser(adapter.context, position);
    }
}
