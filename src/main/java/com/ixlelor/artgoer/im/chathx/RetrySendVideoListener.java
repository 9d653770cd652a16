/*
 * Dialog button handler that dismisses the send dialog and calls sendVideo with null, just as
 * ConfirmSendVideoListener does.
 */
package com.ixlelor.artgoer.im.chathx;

import android.content.DialogInterface;

class RetrySendVideoListener implements DialogInterface.OnClickListener {

    RetrySendVideoListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    final RecorderVideoActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sendDialog.dismiss();
        activity.sendVideo(null);
    }

}
