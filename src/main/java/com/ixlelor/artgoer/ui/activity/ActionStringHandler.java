/*
 * Handles the reply to a request made by the HuoDong activity. On success it parses the body as a
 * Response2 with a String result and passes that text to showMessage. On failure it asks the
 * activity to send the same request again with one fewer retry left, until none remain and a toast
 * with the status code is shown.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ActionStringHandler extends AsyncHttpResponseHandler {

	ActionStringHandler(HuoDongActivity activity, int retryCount, ApiRequestParams callback, String url) {
		this.activity = activity;
		this.retryCount = retryCount;
		this.callback = callback;
		this.url = url;
	}
	
	final HuoDongActivity activity;
	final int retryCount;
	final ApiRequestParams callback;
	final String url;

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// The count drops before the check. A handler built with 3 reloads with 2, then with 1,
		// and the third failure shows the toast instead of reloading.
		int remaining = retryCount - 1;
		if (remaining <= 0) {
			ToastUtil.show(activity.getApplicationContext(), "网络异常,请稍后再试！" + statusCode);
		} else {
			activity.reloadRequest(callback, url, remaining);
		}

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String result = new String(responseBody);
		Type type = new TypeToken<Response2<String>>() {
		}.getType();
		Gson gson = new Gson();
		Response2<String> response = gson.fromJson(result, type);

		activity.showMessage(response.getResult());
	}
}
