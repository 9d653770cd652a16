/*
 * Handler that clears the selector's busy flag whenever it handles any message, so posting a
 * delayed message schedules the reset.
 */
package com.ixlelor.artgoer.edit;

import android.os.Handler;
import android.os.Message;

class ResetHandler extends Handler {
    final ArtFilterSelector selector;

    ResetHandler(ArtFilterSelector selector) {
        this.selector = selector;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        selector.busy = false;
    }
}
