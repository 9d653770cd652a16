/*
 * Sets the big-image progress dialog text to the message followed by the percentage; for example,
 * "loading " with progress 30 gives "loading 30%".
 */
package com.ixlelor.artgoer.im.chathx;

class ProgressMessageRunnable implements Runnable {
    ProgressMessageRunnable(BigImageLoader task, String msg, int progress) {
        this.task = task;
        this.message = msg;
        this.progress = progress;
    }

    final BigImageLoader task;
    final int progress;
    final String message;

    @Override
    public void run() {
        task.activity.progressDialog2.setMessage(message + progress + "%");
    }
}
