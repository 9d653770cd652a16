/*
 * Reports the result of sending a chat message: a failure posts SendFailedToastTask and a success
 * posts ClearInputTask to the UI thread, while progress updates are only logged.
 */
package com.ixlelor.artgoer.live.activity;

import android.widget.EditText;

import com.easemob.EMCallBack;
import com.ixlelor.artgoer.core.util.Logger;

class ChatSendCallback implements EMCallBack {
    final RoomImListActivity activity;
    /**
     * The input box the text came from, kept for the tasks this callback posts, which receive the
     * callback itself.
     */
    final EditText input;

    ChatSendCallback(RoomImListActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onError(int code, String error) {
        activity.runOnUiThread(new SendFailedToastTask(this));
    }

    @Override
    public void onProgress(int progress, String status) {
        Logger.verbose("发送中");
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new ClearInputTask(this));
    }
}
