/*
 * Posted to the UI thread by SendMessageCallback.onSuccess to hide the progress bar and percentage
 * text in the sent message's row.
 */
package com.ixlelor.artgoer.im.chathx;

import android.view.View;

class HideProgressRunnable implements Runnable {

    HideProgressRunnable(SendMessageCallback callback) {
        this.callback = callback;
    }

    final SendMessageCallback callback;

    @Override
    public void run() {
        callback.holder.progressBar.setVisibility(View.GONE);
        callback.holder.progressText.setVisibility(View.GONE);
    }

}
