/*
 * Handles the publish-topic request. On success it re-enables the right text button and fades out
 * the empty layout, then toasts and closes the screen only when the JSON status string is "200",
 * so other statuses leave the screen open. On failure the button is re-enabled and a network error
 * is shown.
 */
package com.ixlelor.artgoer.business.found;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONObject;

class PublishTopicResponseHandler extends AsyncHttpResponseHandler {

	final SendTopicActivity activity;
	
	PublishTopicResponseHandler(SendTopicActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		
		try {
			activity.titleBar.getRightTextButton().setClickable(true);
			activity.fadeOutEmptyLayout(100);
			
			String content = new String(responseBody);
			Logger.verbose("发起话题：" + content);
			JSONObject jb = new JSONObject(content);
			if (jb.getString("status").equals("200")) {
				ToastUtil.show(activity, "话题已发起成功");
				activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The finally block re-enables the right title button whether or not parsing
			// succeeded.
			activity.titleBar.getRightTitleButton().setClickable(true);
		}
		
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		activity.titleBar.getRightTextButton().setClickable(true);
		activity.showNetworkError();
	}

}
