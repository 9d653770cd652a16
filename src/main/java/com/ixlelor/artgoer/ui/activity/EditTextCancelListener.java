/*
 * Sets the activity's resultCode field to -1, which equals Activity.RESULT_OK, and closes the
 * activity with finish().
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class EditTextCancelListener implements View.OnClickListener {
    final EditTextActivity activity;

    EditTextCancelListener(EditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultCode = -1;
        activity.finish();
    }
}
