/*
 * Handles a click on a replied-to user's span in rich-text replies. It opens a user screen with
 * the adapter's context and the stored position.
 */
package com.ixlelor.artgoer.adapter;

import android.view.View;

import com.ixlelor.artgoer.business.viewhelper.OnReplyUserClickListener;
import com.ixlelor.artgoer.navigation.ActivityNavigator;

class RichTextReplyTextListener implements OnReplyUserClickListener {
    final int position;
    final RichTextCommentReplyAdapter adapter;

    RichTextReplyTextListener(RichTextCommentReplyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSpanClick(View textView, String objId) {
        // The span's id argument is not used, so the screen depends only on the captured position.
        ActivityNavigator.openArtgoerUser(adapter.context, position);
    }
}
