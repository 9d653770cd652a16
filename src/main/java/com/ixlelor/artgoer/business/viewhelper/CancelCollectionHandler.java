/*
 * Handles the server reply to a request that removes a topic from the user's collection, and
 * updates the TopicViewHolder it was given. A status of "200" in the JSON body clears the topic's
 * collection flag and resets the icon, and "1001" opens the login screen.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CancelCollectionHandler extends AsyncHttpResponseHandler {
	/**
	 * This holder supplies the context for the toast and navigation, and it holds the topic whose
	 * flag is cleared.
	 */
	final TopicViewHolder viewHelper;

	CancelCollectionHandler(TopicViewHolder viewHelper) {
		this.viewHelper = viewHelper;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
		// the body is null when no response arrived
		Logger.err("添加喜欢失败" + (responseBody != null ? new String(responseBody) : ""));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		try {
			String result = new String(responseBody);
			Logger.verbose("取消收藏" + result);
			JSONObject jObj = new JSONObject(result);
			// If "status" is missing or the body is not JSON, the JSONException is only printed,
			// so the view is left unchanged.
			String status = jObj.getString("status");
			if (status.equals("200")) {
				ToastUtil.show(viewHelper.context, "已取消收藏");
				// The model flag and the icon are both updated here so that they stay in step.
				this.viewHelper.topic.collection = false;
				this.viewHelper.setCollectIcon(false);
			} else if (status.equals("1001")) {
				// Any status other than "200" or "1001" is ignored.
				ActivityNavigator.openLogin(this.viewHelper.context);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
