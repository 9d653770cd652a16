/*
 * Closes the comment editor by calling finish() directly, without going through onBackPressed.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class EditCommentBackListener implements View.OnClickListener {
    final EditCommentActivity activity;

    EditCommentBackListener(EditCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
