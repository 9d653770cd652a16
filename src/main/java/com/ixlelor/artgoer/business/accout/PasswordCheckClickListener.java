/*
 * Checks the login form on click. After the phone check passes, a password shorter than six
 * characters shows a message dialog, and only one of six or more characters submits the login. For
 * example, "abc12" (5) shows the dialog and "abc123" submits.
 */
package com.ixlelor.artgoer.business.accout;

import android.view.View;

class PasswordCheckClickListener implements View.OnClickListener {

    final LoginPhoneActivity activity;

    PasswordCheckClickListener(LoginPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validatePhone()) {
            if (activity.passwordInput.getText().toString() == null || activity.passwordInput.getText().toString().equals("")) {
                activity.showMessageDialog("请输入6位以上的字母或数字作密码");

            } else if (activity.passwordInput.getText().toString().length() < 6) {
                activity.showMessageDialog("请输入6位以上的字母或数字作密码");
            } else {
                activity.submitLogin();
            }
        }
    }
}
