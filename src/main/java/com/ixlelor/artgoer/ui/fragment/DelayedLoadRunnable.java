/*
 * Runnable posted by WorkBigImageFragment.scheduleLoad so the image load starts after the delay
 * rather than during view creation.
 */
package com.ixlelor.artgoer.ui.fragment;

class DelayedLoadRunnable implements Runnable {
    final WorkBigImageFragment fragment;

    DelayedLoadRunnable(WorkBigImageFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.loadImage();
    }
}
