package com.ixlelor.artgoer.ui.activity;

import android.view.View;

/**
 * Back button of the comment list; behaves like the system back key.
 */
class CommentListBackListener implements View.OnClickListener {
    final RichTextCommentListActivity activity;

    CommentListBackListener(RichTextCommentListActivity richtextcommentlistactivity) {
        activity = richtextcommentlistactivity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
