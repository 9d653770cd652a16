/*
 * Receives image message transfer events from the chat SDK and forwards them to the UI thread
 * through runOnUiThread, using ImageProgressRunnable for progress and ImageSuccessRunnable on
 * success.
 */
package com.ixlelor.artgoer.im.chathx;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class ImageMessageCallback implements EMCallBack {

    ImageMessageCallback(ChatAdapter adapter, EMMessage message, MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    final ChatAdapter adapter;
    final EMMessage message;
    final MessageViewHolder holder;

    @Override
    public void onError(int code, String error) {

    }

    @Override
    public void onProgress(int progress, String status) {
        // Progress is shown only for image messages; other message types ignore it.
        if (message.getType() == EMMessage.Type.IMAGE) {
            adapter.activity.runOnUiThread(new ImageProgressRunnable(this, progress));
        }

    }

    @Override
    public void onSuccess() {
        adapter.activity.runOnUiThread(new ImageSuccessRunnable(this));
    }

}
