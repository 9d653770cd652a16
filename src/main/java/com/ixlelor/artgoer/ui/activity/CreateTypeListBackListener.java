/*
 * Sends the back button through the activity's onBackPressed, so any back handling that activity
 * overrides still applies.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class CreateTypeListBackListener implements View.OnClickListener {

    final CreateTypeListActivity activity;

    CreateTypeListBackListener(CreateTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
