/*
 * Posted by SendMessageCallback.onProgress to show the send percentage, such as "75%", in the
 * row's progress text.
 */
package com.ixlelor.artgoer.im.chathx;

class ProgressTextRunnable implements Runnable {

    ProgressTextRunnable(SendMessageCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    final SendMessageCallback callback;
    final int progress;

    @Override
    public void run() {
        callback.holder.progressText.setText(progress + "%");
    }

}
