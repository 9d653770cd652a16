/*
 * Handles the reset-password reply. A network failure hides the loading indicator and shows a
 * network error. A JSON status "200" toasts success and finishes the activity, and any other
 * status toasts the server's message. A body that is not JSON, or lacks status or message, throws
 * JSONException, which only hides the indicator and prints the trace.
 */
package com.ixlelor.artgoer.business.accout;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordResponseHandler extends AsyncHttpResponseHandler {
	final ResetPasswordActivity activity;

	ResetPasswordResponseHandler(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		activity.hideLoading(activity);
		activity.showNetworkError();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		try {
			activity.hideLoading(activity);

			String text = new String(responseBody);
			JSONObject result = new JSONObject(text);
			if (result.getString("status").equals("200")) {
				ToastUtil.showToast(activity, "重置密码成功，请重新登录");
				activity.finish();
			} else {
				String message = result.getString("message");
				ToastUtil.showToast(activity, message);
			}
			Logger.info("重置:" + text);
		} catch (JSONException e) {
			activity.hideLoading(activity);
			e.printStackTrace();
		}

	}
}
