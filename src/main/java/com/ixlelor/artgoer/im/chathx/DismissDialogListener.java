/*
 * Dialog button handler that only dismisses RecorderVideoActivity's send dialog, leaving the
 * activity and the recorded video as they are.
 */
package com.ixlelor.artgoer.im.chathx;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener{
    DismissDialogListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    final RecorderVideoActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sendDialog.dismiss();
    }
}
