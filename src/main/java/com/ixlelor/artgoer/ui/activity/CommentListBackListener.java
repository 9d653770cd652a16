/*
 * Sends a click on the comment list's back control to the activity's usual back handling.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class CommentListBackListener implements View.OnClickListener {
    final RichTextCommentListActivity activity;

    CommentListBackListener(RichTextCommentListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
