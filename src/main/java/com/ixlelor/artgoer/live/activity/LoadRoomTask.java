/*
 * Runnable that has the room IM list activity refresh its UI through refreshUi when it runs.
 */
package com.ixlelor.artgoer.live.activity;

class LoadRoomTask implements Runnable {

    final RoomImListActivity activity;

    LoadRoomTask(RoomImListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.refreshUi();
    }
}
