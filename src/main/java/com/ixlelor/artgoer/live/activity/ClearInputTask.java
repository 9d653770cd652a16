/*
 * Runnable that empties the chat input field held by the given ChatSendCallback when it runs.
 */
package com.ixlelor.artgoer.live.activity;

class ClearInputTask implements Runnable {

    final ChatSendCallback outer;

    ClearInputTask(ChatSendCallback outer) {
        this.outer = outer;
    }

    public void run() {
        outer.input.setText("");
    }
}
