/*
 * Closes the activity with finish() on click, without going through any onBackPressed handling the
 * activity defines.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class UserDisplayBackClickListener implements OnClickListener {
    final UserDisplayActivity activity;

    UserDisplayBackClickListener(UserDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
