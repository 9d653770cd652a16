/*
 * Opens the confirmation dialog when a comment's delete icon is tapped, creating the dialog on
 * first use.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.view.View;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.ui.popwindow.ScreenWidthDialog;

class DeleteClickListener implements View.OnClickListener {
    final CommentViewHolder owner;

    DeleteClickListener(final CommentViewHolder owner) {
        this.owner = owner;
    }

    public void showDeleteDialog(final View view) {
        // The dialog and its text are created once per holder, so later binds change deleteText
        // but not the text shown here.
        if (owner.deleteDialog == null) {
            owner.deleteDialog = new ScreenWidthDialog(owner.context, R.layout.pop_delete_dialog);
            owner.deleteDialog.setTextById(R.id.textContent, owner.deleteText);
        }
        // Listeners are replaced on every show, so the confirm action disables the icon tapped
        // this time.
        owner.deleteDialog.setClickListenerById(R.id.yesBtn,
                new ConfirmDeleteClickListener(this, view));
        owner.deleteDialog.setClickListenerById(R.id.noBtn, new CancelDeleteClickListener(this));
        owner.deleteDialog.showAtCenter(view);
    }

    @Override
    public void onClick(final View view) {
        showDeleteDialog(view);
    }
}
