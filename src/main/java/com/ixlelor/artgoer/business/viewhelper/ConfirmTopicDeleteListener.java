/*
 * Confirms a top-level comment deletion. It disables the tapped delete view, asks the owner's
 * CommentItemHolder to run deleteTopicComment with that view, and then closes the owner's dialog.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class ConfirmTopicDeleteListener implements View.OnClickListener {

    final DeleteTopicClickListener owner;

    final View targetView;

    ConfirmTopicDeleteListener(DeleteTopicClickListener owner, View targetView) {
        super();
        this.owner = owner;
        this.targetView = targetView;
    }

    @Override
    public void onClick(View v) {
        targetView.setEnabled(false);
        owner.holder.deleteTopicComment(owner.comment, targetView);
        owner.dialog.dismiss();
    }
}
