/*
 * Runs on the UI thread after an image transfer succeeds, hiding the row's progress views for
 * image messages and then refreshing the adapter.
 */
package com.ixlelor.artgoer.im.chathx;

import android.view.View;

import com.easemob.chat.EMMessage;

class ImageSuccessRunnable implements Runnable {


    ImageSuccessRunnable(ImageMessageCallback callback) {
        this.callback = callback;
    }

    final ImageMessageCallback callback;

    @Override
    public void run() {
        if (callback.message.getType() == EMMessage.Type.IMAGE) {
            callback.holder.progressBar.setVisibility(View.GONE);
            callback.holder.progressText.setVisibility(View.GONE);
        }
        // The refresh runs for every message type so that the list redraws the finished message.
        callback.adapter.notifyDataSetChanged();
    }

}
