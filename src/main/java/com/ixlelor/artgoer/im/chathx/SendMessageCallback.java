/*
 * Receives send events from the chat SDK for one message row and hands each one to the UI thread,
 * since Android views may only be touched there; progress, success and error each post their own
 * runnable.
 */
package com.ixlelor.artgoer.im.chathx;

import com.easemob.EMCallBack;

class SendMessageCallback implements EMCallBack {

    SendMessageCallback(ChatAdapter adapter, MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    final ChatAdapter adapter;
    final MessageViewHolder holder;

    @Override
    public void onError(int code, String error) {

        adapter.activity.runOnUiThread(new SendFailRunnable(this));

    }

    @Override
    public void onProgress(int progress, String status) {

        adapter.activity.runOnUiThread(new ProgressTextRunnable(this, progress));

    }

    @Override
    public void onSuccess() {
        adapter.activity.runOnUiThread(new HideProgressRunnable(this));

    }

}
