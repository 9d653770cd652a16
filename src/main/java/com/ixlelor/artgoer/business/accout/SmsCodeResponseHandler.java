/*
 * Handles the reply to a request for an SMS verification code. On any successful reply it
 * registers the SMS receiver, hides the loading indicator and reads the JSON status. Status "200"
 * shows a success toast, labels the button with a 60-second wait and starts the countdown timer.
 * Other statuses show the server message. A failed request only hides the indicator and logs a
 * non-empty body.
 */
package com.ixlelor.artgoer.business.accout;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SmsCodeResponseHandler extends AsyncHttpResponseHandler {
    final LoginRegisterActivity activity;

    SmsCodeResponseHandler(LoginRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // Registered before parsing, so the receiver listens even when the server rejects the
            // request or the body isn't JSON.
            activity.registerSmsReceiver();
            activity.hideLoading(activity);
            String response = new String(responseBody);
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getString("status").equals("200")) {
                ToastUtil.showToast(activity, "获取验证码成功");

                activity.getCodeButton.setText("重新获取(60s)");
                activity.countDownTimer.start();
            } else {
                String error = jsonObject.getString("message");
                ToastUtil.showToast(activity, error);

            }
            Logger.info("注册:" + response);

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            activity.hideLoading(activity);

        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.hideLoading(activity);

        if (responseBody != null && responseBody.length != 0) {
            String response = new String(responseBody);
            Logger.info("注册:" + response);
        }

    }

}
