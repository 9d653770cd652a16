/*
 * Runnable that, when run, has the room IM list activity schedule its next refresh through
 * scheduleRefresh.
 */
package com.ixlelor.artgoer.live.activity;

class RefreshRoomTask implements Runnable {

    final RoomImListActivity activity;

    RefreshRoomTask(RoomImListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.scheduleRefresh();
    }
}
