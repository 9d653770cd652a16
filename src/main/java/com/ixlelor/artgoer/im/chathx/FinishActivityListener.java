/*
 * Dialog button handler that finishes RecorderVideoActivity; it behaves like ExitActivityListener
 * and does not delete the recorded video.
 */
package com.ixlelor.artgoer.im.chathx;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {

    FinishActivityListener(RecorderVideoActivity activity) {
        this.activity = activity;
    }

    final RecorderVideoActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
