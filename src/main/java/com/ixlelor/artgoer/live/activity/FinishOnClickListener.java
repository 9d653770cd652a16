/*
 * Dialog button handler that finishes the room IM list activity it was built with, whichever
 * button index arrives.
 */
package com.ixlelor.artgoer.live.activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

    final RoomImListActivity activity;

    FinishOnClickListener(RoomImListActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
