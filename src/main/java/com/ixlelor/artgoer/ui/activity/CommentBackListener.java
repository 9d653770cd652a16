/*
 * Calls finish on the PersonalCommentActivity passed in, whichever view the listener is attached
 * to; it keeps no other state.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

/**
 * Closes the personal comments screen when the title bar's back button is tapped.
 */
class CommentBackListener implements View.OnClickListener {
    final PersonalCommentActivity activity;

    CommentBackListener(PersonalCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
