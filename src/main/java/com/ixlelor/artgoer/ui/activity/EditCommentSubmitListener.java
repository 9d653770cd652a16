/*
 * Disables the right title button before calling submitComment, so taps are ignored while it is
 * disabled; EditCommentSubmitHandler enables it again.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class EditCommentSubmitListener implements View.OnClickListener {
    final EditCommentActivity activity;

    EditCommentSubmitListener(EditCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.titleBar.getRightTitleButton().setEnabled(false);
        activity.submitComment();
    }
}
