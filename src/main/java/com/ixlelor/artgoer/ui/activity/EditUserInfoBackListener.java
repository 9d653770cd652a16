/*
 * Routes the back button to the activity's onBackPressed, so that activity's own back handling
 * stays in charge.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class EditUserInfoBackListener implements View.OnClickListener {
    final EditUserInfoActivity activity;

    EditUserInfoBackListener(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
