/*
 * Drives the resend countdown on the get-code button. Each tick disables clicks and shows the
 * get-again label with the remaining whole seconds. Finishing restores clicks and the plain label.
 */
package com.ixlelor.artgoer.business.accout;

import android.os.CountDownTimer;

import com.ixlelor.artgoer.R;

class SmsCountDownTimer extends CountDownTimer {

    final LoginRegisterActivity activity;

    public SmsCountDownTimer(LoginRegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.getCodeButton.setClickable(true);
        activity.getCodeButton.setText(R.string.get_again);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.getCodeButton.setClickable(false);
        StringBuilder text = new StringBuilder();
        text.append(activity.getString(R.string.get_again));
        // Integer division truncates, so 59,800 ms remaining shows as 59s.
        text.append("(").append(millisUntilFinished / 1000).append("s)");
        activity.getCodeButton.setText(text);
    }
}
