/*
 * Writes the transfer percentage into the row's progress text on the UI thread; for example,
 * progress 42 shows "42%".
 */
package com.ixlelor.artgoer.im.chathx;

class ImageProgressRunnable implements Runnable {

    ImageProgressRunnable(ImageMessageCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    final ImageMessageCallback callback;
    final int progress;

    @Override
    public void run() {
        callback.holder.progressText.setText(progress + "%");
    }

}
