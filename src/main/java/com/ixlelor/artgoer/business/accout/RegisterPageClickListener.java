/*
 * Click handler on the registration screen that opens the screen reached by
 * ActivityNavigator.openLaw, passing 0 as its argument.
 */
package com.ixlelor.artgoer.business.accout;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class RegisterPageClickListener implements View.OnClickListener {
    final LoginRegisterActivity activity;

    RegisterPageClickListener(LoginRegisterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        ActivityNavigator.openLaw(activity, 0);
    }
}
