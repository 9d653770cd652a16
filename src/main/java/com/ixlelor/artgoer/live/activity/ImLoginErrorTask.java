/*
 * Task posted to the UI thread after an IM login error; its run body is empty.
 */
package com.ixlelor.artgoer.live.activity;

class ImLoginErrorTask implements Runnable {

    final ImLoginCallback callback;

    ImLoginErrorTask(ImLoginCallback callback) {
        this.callback = callback;
    }

    public void run() {
    }
}
