package com.ixlelor.artgoer.im.chathx;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * The resend dialog's confirm button: the message's position goes back to the chat as the
 * result of request code 5.
 */
class ResendConfirmListener implements DialogInterface.OnClickListener {

    final ChatActivity activity;
    final Intent data;

    ResendConfirmListener(ChatActivity activity, Intent data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onActivityResult(ChatActivity.REQUEST_CODE_RESEND, Activity.RESULT_OK, data);
    }
}
