/*
 * Handles the reply to a collect request for a TopicViewHolder's topic by reading the status field
 * of the JSON body.
 */
package com.ixlelor.artgoer.business.viewhelper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CollectResponseHandler extends AsyncHttpResponseHandler {
	final TopicViewHolder owner;
	CollectResponseHandler(TopicViewHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Logger.verbose("添加喜欢失败" + (responseBody == null ? "" : new String(responseBody)));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String response = new String(responseBody);
			Logger.verbose("添加收藏" + response);
			// Status 200 marks the topic collected and switches its icon; 1001 opens the login
			// screen; any other status, or a body without a status string, changes nothing.
			String status = new JSONObject(response).getString("status");
			if (status.equals("200")) {
				ToastUtil.show(owner.context, "已收藏");
				owner.topic.collection = true;
				owner.setCollectIcon(true);
			} else if (status.equals("1001")) {
				ActivityNavigator.openLogin(owner.context);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
