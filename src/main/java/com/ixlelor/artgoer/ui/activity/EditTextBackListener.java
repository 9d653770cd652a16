/*
 * Sends the back button through the activity's onBackPressed, so its own back handling decides
 * what happens next.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class EditTextBackListener implements View.OnClickListener {
    final EditTextActivity activity;

    EditTextBackListener(EditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
