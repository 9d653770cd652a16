/*
 * Dismisses the big-image progress dialog and shows the default image when loading fails.
 */
package com.ixlelor.artgoer.im.chathx;

class ImageLoadFailRunnable implements Runnable {

    ImageLoadFailRunnable(BigImageLoader task) {
        this.task = task;
    }

    final BigImageLoader task;

    @Override
    public void run() {
        task.activity.progressDialog2.dismiss();
        task.activity.photoView.setImageResource(task.activity.defaultImageRes);
    }
}
