/*
 * Shows a confirmation dialog before a top-level comment in a CommentItemHolder row is deleted.
 * The dialog is built once per listener and reused for later taps.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.ui.popwindow.ScreenWidthDialog;

class DeleteTopicClickListener implements View.OnClickListener {

    final CommentItemHolder holder;

    final UserCommentVoModel comment;

    ScreenWidthDialog dialog;

    DeleteTopicClickListener(CommentItemHolder holder, UserCommentVoModel comment) {
        super();
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        showDeleteDialog(v);
    }

    public void showDeleteDialog(final View v) {
        if (dialog == null) {
            dialog = new ScreenWidthDialog(holder.context, R.layout.pop_delete_dialog);
            dialog.setTextById(R.id.textContent, "你确定要删除本条点评吗？");
        }
        // Both buttons are re-registered on every show, so the confirm listener always holds the
        // view that was just tapped and passes it to deleteTopicComment.
        dialog.setClickListenerById(R.id.yesBtn, new ConfirmTopicDeleteListener(this, v));
        dialog.setClickListenerById(R.id.noBtn, new CancelTopicDeleteListener(this));
        dialog.showAtCenter(v);
    }
}
