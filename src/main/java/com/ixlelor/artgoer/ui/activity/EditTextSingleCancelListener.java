/*
 * Sets the activity's resultCode field to -1, the value of Activity.RESULT_OK, and then closes the
 * activity through finish().
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class EditTextSingleCancelListener implements View.OnClickListener {
    final EditTextSingleActivity activity;

    EditTextSingleCancelListener(EditTextSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultCode = -1;
        activity.finish();
    }
}
