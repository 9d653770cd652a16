/*
 * Click handler for the room list's back control; it calls the activity's onBackPressed, the same
 * path the system back key takes.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;

class RoomListBackClickListener implements View.OnClickListener {

    final LiveRoomListActivity activity;

    RoomListBackClickListener(LiveRoomListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
