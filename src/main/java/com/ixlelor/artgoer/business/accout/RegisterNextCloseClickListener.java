/*
 * Click handler for the second registration form's close control; it finishes that activity.
 */
package com.ixlelor.artgoer.business.accout;

import android.view.View;

class RegisterNextCloseClickListener implements View.OnClickListener {

    final RegisterNextActivity activity;

    RegisterNextCloseClickListener(RegisterNextActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
