/*
 * Loads a topic for the HuoDong screen and fills the activity from it. Failures retry through
 * reloadAction with one fewer attempt until the count reaches 0. Success closes the screen on a
 * login failure or missing data; otherwise it sets the favorite icon, stores the model and may
 * start a search.
 */
package com.ixlelor.artgoer.ui.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response4;
import com.ixlelor.artgoer.data.TopicVoModel;

import org.apache.http.Header;

class TopicLoadHandler extends AsyncHttpResponseHandler {

	TopicLoadHandler(HuoDongActivity activity, int retryCount, String url, ApiRequestParams callback) {
		this.activity = activity;
		this.retryCount = retryCount;
		this.url = url;
		this.callback = callback;
	}

	final HuoDongActivity activity;
	final int retryCount;
	final String url;
	final ApiRequestParams callback;

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// A status of 0 means the request got no HTTP response at all.
		if (statusCode == 0) {
			activity.showNetworkError();
		}

		// 还有重试次数时重新加载
		if (retryCount > 0) {
			// A handler built with 2 reloads with 1 and then 0, and the third failure is only
			// logged.
			activity.reloadAction(url, callback, retryCount - 1);
		} else {
			Log.e("artgoer", "reloadAction on failure code is " + statusCode);
		}

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		activity.hideEmptyLayout();
		String result = new String(responseBody);

		Response4 response = JSON.parseObject(result, new ReportTopicTypeRef(this));
		Logger.verbose("活动：" + result);

		if (!response.isLoginFailure(activity)) {
			TopicVoModel model = (TopicVoModel) response.getData();
			if (model == null) {
				activity.finish();
			} else {

				if (model.likes) {
					activity.titleBar.getRight_left_Button().setImageResource(R.drawable.icon_favorite_press);
				} else {
					activity.titleBar.getRight_left_Button().setImageResource(R.drawable.icon_favorite);
				}
				activity.extra.model = model;
				// marketingDesc is read from activity.topic below, so it must follow this
				// assignment.
				activity.topic = model;

				if (activity.extra.needSearch) {
					activity.search();
				}
				activity.marketingDesc = activity.topic.marketingDesc;
			}
		} else {
			activity.finish();
		}
	}
}
