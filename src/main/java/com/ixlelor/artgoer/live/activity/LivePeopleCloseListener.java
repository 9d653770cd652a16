/*
 * Click listener that closes the LivePeopleListActivity it was built for, whichever view is
 * clicked.
 */
package com.ixlelor.artgoer.live.activity;

import android.view.View;

class LivePeopleCloseListener implements android.view.View.OnClickListener {
    final LivePeopleListActivity activity;

    LivePeopleCloseListener(LivePeopleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
