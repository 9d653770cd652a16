/*
 * Confirms a reply deletion. It disables the tapped delete view, asks the owner's
 * CommentItemHolder to delete the owner's comment with that view, and then closes the owner's
 * dialog.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class ConfirmCommentDeleteListener implements View.OnClickListener {

    final DeleteCommentClickListener owner;

    final View targetView;

    ConfirmCommentDeleteListener(DeleteCommentClickListener owner, View targetView) {
        super();
        this.owner = owner;
        this.targetView = targetView;
    }

    @Override
    public void onClick(View v) {
        // Disabled first so the view cannot start a second request while this one is in flight.
        targetView.setEnabled(false);
        owner.holder.deleteComment(owner.comment, targetView);
        owner.dialog.dismiss();
    }
}
