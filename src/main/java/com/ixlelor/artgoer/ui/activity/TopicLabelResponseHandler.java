/*
 * Handles the reply to a topic list request. Both outcomes hide the empty layout and end the
 * pull-to-refresh animation. A failure then shows the network error. A success parses the body
 * with Gson into Response2 and appends its result list unless isLoginFailure reports true.
 */
package com.ixlelor.artgoer.ui.activity;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.TopicVoModel;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

class TopicLabelResponseHandler extends AsyncHttpResponseHandler {
	final TopicLabelByTuwenActivity activity;

	TopicLabelResponseHandler(TopicLabelByTuwenActivity act) {
		super();
		this.activity = act;
	}

	public void onFailure(int code, Header[] headers, byte[] content, Throwable throwable) {
		// The failure steps are wrapped so that an exception from the views only prints a stack
		// trace.
		try {
			activity.hideEmptyLayout();
			activity.refreshListView.onRefreshComplete();
			activity.showNetworkError();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onSuccess(int code, Header[] headers, byte[] content) {
		String responseString = new String(content);
		activity.hideEmptyLayout();
		activity.refreshListView.onRefreshComplete();
		Logger.verbose("查询结果:" + responseString);
		// TopicListTypeToken2 supplies the generic Response2<List<TopicVoModel>> type that a plain
		// class literal could not carry.
		Type type = new TopicListTypeToken2(this).getType();
		Response2<List<TopicVoModel>> repons = new Gson().fromJson(responseString, type);

		if (!repons.isLoginFailure(this.activity)) {
			activity.appendTopics(repons.getResult());
		}
	}

}
