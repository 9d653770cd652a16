/*
 * Drives the get-code button of ResetPasswordActivity: while counting, it keeps the button
 * unclickable and shows the remaining seconds in its label, and on finish it re-enables the button
 * with the plain resend label.
 */
package com.ixlelor.artgoer.business.accout;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {
	final ResetPasswordActivity activity;

	public CodeCountDownTimer(ResetPasswordActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.getCodeButton.setClickable(true);
		activity.getCodeButton.setText("重新获取");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.getCodeButton.setClickable(false);
		// Integer division floors the value, so 59999 ms remaining shows as 59s.
		activity.getCodeButton.setText("重新获取(" +millisUntilFinished / 1000+ "s)");
	}
}
