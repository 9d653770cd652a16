/*
 * Click handler on the registration screen that opens the phone login screen through
 * ActivityNavigator. It does not finish the registration screen, which stays below the new one.
 */
package com.ixlelor.artgoer.business.accout;

import android.view.View;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class RegisterOptionClickListener implements View.OnClickListener {

    final LoginRegisterActivity activity;

    RegisterOptionClickListener(LoginRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ActivityNavigator.openLoginPhone(activity);

    }
}
