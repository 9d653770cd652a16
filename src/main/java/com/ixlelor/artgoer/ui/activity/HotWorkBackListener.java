/*
 * Routes the back button through the activity's onBackPressed, so its own back handling applies.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class HotWorkBackListener implements View.OnClickListener {
    final HotWorkActivity activity;

    HotWorkBackListener(HotWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
