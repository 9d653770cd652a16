/*
 * Confirms a delete. It disables the tapped delete icon so it can't be pressed again while the
 * request runs, closes the dialog, and lets the holder send the request that matches its type.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

class ConfirmDeleteClickListener implements View.OnClickListener {
    final DeleteClickListener listener;
    final View view;

    ConfirmDeleteClickListener(final DeleteClickListener listener, final View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        view.setEnabled(false);
        listener.owner.deleteDialog.dismiss();
        listener.owner.dispatchDelete(view);
    }
}
