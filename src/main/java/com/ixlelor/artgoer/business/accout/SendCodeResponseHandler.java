/*
 * Handles the reply to the SMS code request from ResetPasswordActivity. A failure only hides the
 * loading indicator and logs the body, or an empty string when there is none.
 */
package com.ixlelor.artgoer.business.accout;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SendCodeResponseHandler extends AsyncHttpResponseHandler {
	final ResetPasswordActivity activity;

	SendCodeResponseHandler(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		activity.hideLoading(activity);
		Logger.info("获取验证码:" + (responseBody == null ? "" : new String(responseBody)));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			// The receiver is registered before the status is checked, so it is registered even
			// when the server refuses to send a code.
			activity.registerSmsReceiver();
			activity.hideLoading(activity);
			String text = new String(responseBody);
			Logger.verbose("获取验证码数据:" + text);
			JSONObject result = new JSONObject(text);
			if (result.getString("status").equals("200")) {
				ToastUtil.showToast(activity, "获取验证码成功");
				// Sets the full-length label right away: 60s matches the 60000 ms countDownMillis,
				// and the timer then rewrites it each second.
				activity.getCodeButton.setText("重新获取(60s)");
				// Each tick keeps the button unclickable, which blocks new requests until onFinish
				// re-enables it.
				activity.codeTimer.start();

			} else {
				ToastUtil.showToast(activity, "获取验证码失败");
			}
			Logger.info("获取验证码:" + text);

		} catch (JSONException e) {
			e.printStackTrace();
			activity.hideLoading(activity);
		}

	}
}
