/*
 * Closes the owning CommentViewHolder's delete confirmation dialog when its cancel button is
 * tapped, without sending any request.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class CancelDeleteClickListener implements View.OnClickListener {
    final DeleteClickListener listener;

    CancelDeleteClickListener(final DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final View view) {
        listener.owner.deleteDialog.dismiss();
    }
}
