/*
 * Hides the soft keyboard on any touch of the watched view and returns false, so scrolling and
 * clicks still reach the view.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class CommentListTouchListener implements View.OnTouchListener {
    final RichTextCommentListActivity activity;

    CommentListTouchListener(RichTextCommentListActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        activity.hideSoftKeyboard();
        return false;
    }
}
