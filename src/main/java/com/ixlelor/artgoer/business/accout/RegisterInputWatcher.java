/*
 * Re-evaluates the registration form after each text change and enables the next button only when
 * all three checks pass. The button is white when enabled and gray otherwise. The checks chain,
 * each requiring the one before it: the trimmed phone must be exactly eleven characters, the
 * trimmed code must be non-empty, and the untrimmed password must have at least six characters.
 */
package com.ixlelor.artgoer.business.accout;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class RegisterInputWatcher implements TextWatcher {
    final LoginRegisterActivity activity;

    RegisterInputWatcher(LoginRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phoneNo = activity.phoneInput.getText().toString().trim();

        boolean isPhoneNoOk = !phoneNo.equals("");

        if (phoneNo.length() != 11 || !isPhoneNoOk) {
            isPhoneNoOk = false;
        }

        boolean isCodeOk = !activity.codeInput.getText().toString().trim().equals("");

        isCodeOk = isPhoneNoOk && isCodeOk;

        String pwd = activity.passwordInput.getText().toString();
        boolean isPwdOk = !pwd.equals("");

        isPwdOk = isCodeOk && isPwdOk;

        // For example, an 11-digit phone, the code "1234" and the password "abcde" still disable
        // the button, because 5 < 6.
        if (pwd.length() < 6) {
            isPwdOk = false;
        }

        activity.nextButton.setEnabled(isPwdOk);

        if (isPwdOk) {
            activity.nextButton.setTextColor(Color.WHITE);
        } else {
            activity.nextButton.setTextColor(Color.GRAY);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
