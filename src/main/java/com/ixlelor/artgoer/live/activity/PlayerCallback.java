/*
 * Share result listener for the play activity; both callbacks have empty bodies, so the outcome of
 * a share changes nothing.
 */
package com.ixlelor.artgoer.live.activity;

import com.ixlelor.frame.util.ShareActionListener;

class PlayerCallback implements ShareActionListener {

    final LivePlayActivity activity;

    PlayerCallback(LivePlayActivity activity) {
        this.activity = activity;
    }

    public void onShareSuccess() {
    }

    public void onShareFailure() {
    }
}
