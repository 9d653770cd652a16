/*
 * Handles a click on a reply header by opening a user screen through the navigator. It uses the
 * adapter's context and the position captured when the listener was created.
 */
package com.ixlelor.artgoer.adapter;

import android.view.View;

import com.ixlelor.artgoer.business.viewhelper.ReplyClickListener2;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CommentReplyHeaderListener implements ReplyClickListener2 {
    final CommentReplyAdapter adapter;
    final int position;

    CommentReplyHeaderListener(CommentReplyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(View textView, String objId) {
        // The clicked view and the id argument are not used; only the stored position is passed
        // on.
        ActivityNavigator.openArtgoerUser(adapter.context, position);
    }
}
