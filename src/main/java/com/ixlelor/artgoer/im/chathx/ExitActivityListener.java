/*
 * Dialog button handler that finishes RecorderVideoActivity without dismissing any dialog or
 * touching the recorded file.
 */
package com.ixlelor.artgoer.im.chathx;

import android.content.DialogInterface;

class ExitActivityListener implements DialogInterface.OnClickListener {

    ExitActivityListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    final RecorderVideoActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
