/*
 * Message handler that FoundHomeFragment creates for itself; handleMessage reads arg2 into a local
 * and changes no state.
 */
package com.ixlelor.artgoer.business.found;

import android.os.Handler;
import android.os.Message;

class FoundHandler extends Handler {
    final FoundHomeFragment fragment;

    FoundHandler(FoundHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        int id = msg.arg2;
    }
}
