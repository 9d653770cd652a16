/*
 * Click handler for the phone login screen's close control; finishing the activity returns to the
 * screen below it.
 */
package com.ixlelor.artgoer.business.accout;

import android.view.View;

class LoginPhoneCloseClickListener implements View.OnClickListener {

    final LoginPhoneActivity activity;

    LoginPhoneCloseClickListener(LoginPhoneActivity activity) {
        this.activity = activity;


    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
