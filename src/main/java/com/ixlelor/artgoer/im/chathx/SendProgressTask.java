/*
 * Timer task that polls a sending message; each run posts ProgressUpdateRunnable to the UI thread,
 * which reads the message status and cancels the shared timer when the send is done.
 */
package com.ixlelor.artgoer.im.chathx;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class SendProgressTask extends TimerTask {

    SendProgressTask(ChatAdapter adapter, MessageViewHolder holder, EMMessage message, Timer timer) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    final ChatAdapter adapter;
    final MessageViewHolder holder;
    final EMMessage message;
    final Timer timer;

    @Override
    public void run() {
        adapter.activity.runOnUiThread(new ProgressUpdateRunnable(this));
    }

}
