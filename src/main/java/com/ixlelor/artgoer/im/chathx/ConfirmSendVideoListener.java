/*
 * Dialog button handler that dismisses the send dialog of RecorderVideoActivity and then sends the
 * recorded video by calling sendVideo with a null argument.
 */
package com.ixlelor.artgoer.im.chathx;

import android.content.DialogInterface;

class ConfirmSendVideoListener implements DialogInterface.OnClickListener {

    ConfirmSendVideoListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    final RecorderVideoActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sendDialog.dismiss();
        activity.sendVideo(null);
    }

}
