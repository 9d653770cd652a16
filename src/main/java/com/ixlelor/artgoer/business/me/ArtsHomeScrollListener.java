/*
 * Passes each scroll progress value a tab reports to the activity's updateStickyPosition.
 */
package com.ixlelor.artgoer.business.me;

import com.ixlelor.artgoer.core.intf.ProgressListener;

class ArtsHomeScrollListener implements ProgressListener{

    final ArtsHomeActivity owner;

    ArtsHomeScrollListener(ArtsHomeActivity activity) {
        owner = activity;
    }

    @Override
    public void onProgress(int y) {
        owner.updateStickyPosition(y);
    }

}
