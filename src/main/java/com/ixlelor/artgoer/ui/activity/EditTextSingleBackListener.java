/*
 * Routes the back button to the activity's onBackPressed, so any back handling that activity
 * overrides also runs here.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class EditTextSingleBackListener implements View.OnClickListener {
    final EditTextSingleActivity activity;

    EditTextSingleBackListener(EditTextSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
