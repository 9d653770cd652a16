/*
 * Handles a click on a user name in a reply item by opening a user screen. It uses the adapter's
 * context and the position fixed at construction.
 */
package com.ixlelor.artgoer.adapter;

import android.view.View;

import com.ixlelor.artgoer.business.viewhelper.UserClickListener2;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class CommentReplyItemListener implements UserClickListener2 {
    final CommentReplyAdapter adapter;
    final int position;

    CommentReplyItemListener(CommentReplyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(View textView, String objctId) {
        // Both callback arguments are ignored; the navigator receives the captured position.
        ActivityNavigator.openArtgoerUser(adapter.context, position);
    }
}
