/*
 * Hands the save button to the activity's submitProfile, adding no checks or state of its own.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

class EditUserInfoSaveListener implements View.OnClickListener {
    final EditUserInfoActivity activity;

    EditUserInfoSaveListener(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitProfile();
    }
}
