/*
 * Dismisses any showing loading dialog for every message. Only message 1 also calls the recorder's
 * completion listener, if one is set. Built without a looper, it uses the looper of the thread
 * that constructs it.
 */
package com.ixlelor.artgoer.core.util;

import android.os.Handler;
import android.os.Message;

class RecordHandler extends Handler {
    final Mp3Recorder recorder;

    RecordHandler(Mp3Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void handleMessage(Message msg) {
        if (recorder.loadingDialog != null && recorder.loadingDialog.isShowing())
            recorder.loadingDialog.dismiss();
        switch (msg.what){
            case 1:
                if (recorder.listener != null)
                    recorder.listener.onComplete();
                break;
        }
    }

}
