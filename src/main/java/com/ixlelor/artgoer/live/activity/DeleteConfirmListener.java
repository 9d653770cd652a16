/*
 * Confirm-button handler for the delete-video dialog: it sets result code 10003 on the play
 * activity and then finishes it.
 */
package com.ixlelor.artgoer.live.activity;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener{

    final DeleteVideoClickListener outer;
    DeleteConfirmListener(DeleteVideoClickListener outer){
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result must be set before finish, or the starting activity does not receive it.
        outer.activity.setResult(10003);
        outer.activity.finish();
    }
}
