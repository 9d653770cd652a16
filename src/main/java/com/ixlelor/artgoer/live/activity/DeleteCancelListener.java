/*
 * Cancel-button handler for the delete-video confirmation dialog; it only dismisses the dialog
 * that the play activity stored in deleteDialog.
 */
package com.ixlelor.artgoer.live.activity;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener{

    final DeleteVideoClickListener outer;
    DeleteCancelListener(DeleteVideoClickListener outer){
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.activity.deleteDialog.dismiss();
    }
}
