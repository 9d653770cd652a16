/*
 * Click handler for the registration screen's close control, which finishes that activity.
 */
package com.ixlelor.artgoer.business.accout;

import android.view.View;

class RegisterCloseClickListener implements View.OnClickListener {

    final LoginRegisterActivity activity;

    RegisterCloseClickListener(LoginRegisterActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
