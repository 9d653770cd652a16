/*
 * Applies a scroll position sent as a message. msg.what holds the top offset that is given to
 * setSelectionFromTop for row 0 of the fragment's sticky list.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Handler;
import android.os.Message;

class StickyScrollHandler extends Handler {

    final BaseStickyListFragment outer;

    StickyScrollHandler(BaseStickyListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        int height = msg.what;
        outer.stickyList.setSelectionFromTop(0, height);
    }
}
