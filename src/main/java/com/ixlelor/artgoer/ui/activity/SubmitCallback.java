/*
 * Parses the entry reply with fastjson into a Response2 of String, and lets that response's login
 * check run before anything else.
 */
package com.ixlelor.artgoer.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

/**
 * Reply to a photography entry: an accepted entry closes the form, any other answer shows the
 * server's message.
 */
class SubmitCallback extends AsyncHttpResponseHandler {

	final PhotographyInfoActivity activity;

	SubmitCallback(PhotographyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		Response2<String> response = JSON.parseObject(new String(responseBody),
				new TypeReference<Response2<String>>() {
				});
		// When isLoginFailure reports true, nothing else happens here: neither toast is shown and
		// the form stays open.
		if (!response.isLoginFailure(activity)) {
			if ("200".equals(response.getStatus())) {
				// On success the toast text is the server's result string, not a fixed message.
				ToastUtil.show(activity, response.getResult());
				activity.finish();
			} else {
				ToastUtil.show(activity, response.getMessage());
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// A failed request keeps the form open, with its input, and shows the network error.
		activity.showNetworkError();
	}
}
