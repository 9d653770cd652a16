package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

/**
 * Only dismisses the dialog. The view stays enabled and nothing is sent.
 */
class CancelDeleteListener implements View.OnClickListener {

    final DeleteCommentClickListener owner;

    CancelDeleteListener(DeleteCommentClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
