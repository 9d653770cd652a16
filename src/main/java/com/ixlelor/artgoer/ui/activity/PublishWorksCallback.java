/*
 * Handles the reply to the publish request for PublishWorksActivity. It hides the loading layout
 * in every case before acting on the outcome.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

/**
 * Reply of the publish request: on success the screen closes with result code 10016, which the
 * opener (MySpecialActivity) waits on; otherwise the publish button works again.
 */
class PublishWorksCallback extends AsyncHttpResponseHandler {

	PublishWorksCallback(PublishWorksActivity activity) {
		super();
		this.activity = activity;
	}

	final PublishWorksActivity activity;

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String result = new String(responseBody);
		Logger.verbose("发布作品结果: " + result);
		activity.hideEmptyLayout();
		// Parsed as a raw Response2, since only the status and the message are read.
		Response2 response = new Gson().fromJson(result, Response2.class);
		if ("200".equals(response.getStatus())) {
			ToastUtil.showToast(activity, "发布成功");
			activity.setResult(10016);
			activity.finish();
		} else {
			// Makes the publish button clickable again, so the user can retry after the server
			// refuses.
			activity.rightButton.setClickable(true);
			// Falls back to 发布失败 when the server sends no message.
			ToastUtil.showToast(activity, response.getMessage() != null ? response.getMessage() : "发布失败");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		activity.hideEmptyLayout();
		// A network failure also frees the button for another try.
		activity.rightButton.setClickable(true);
		ToastUtil.showToast(activity, "发布失败，请检查网络");
	}
}
