/*
 * Receives the article detail response. On success it records the end time, stops the refresh
 * spinner, parses the JSON into TopicDetailInfo, stores it in activity.topicDetail and binds the
 * bottom bar. On failure it shows the network error and stops the spinner.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.alibaba.fastjson.JSON;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response4;
import com.ixlelor.artgoer.data.TopicDetailInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * The article's details (likes, comments, share data) for its bottom bar; the time the request
 * took is logged.
 */
class TopicResponseHandler extends AsyncHttpResponseHandler {
	final RichTextActivity activity;

	TopicResponseHandler(RichTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
		try {
			activity.showNetworkError();
			activity.refreshWebView.onRefreshComplete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(int i, Header[] headers, byte[] bytes) {
		activity.endTimeMillis = System.currentTimeMillis();
		// The spinner stops before parsing, so a malformed body, caught below, still ends the
		// refresh.
		activity.refreshWebView.onRefreshComplete();
		String data = new String(bytes);
		Logger.verbose("图文信息(" + (activity.endTimeMillis - activity.startTimeMillis) + "ms)：" + data);
		try {
			Response4<TopicDetailInfo> response = JSON.parseObject(data, new TopicInfoTypeRef(this));
			activity.topicDetail = response.getData();
			// A null data field leaves the bottom bar as it was, though topicDetail is still
			// overwritten with null.
			if (activity.topicDetail != null) {
				activity.bottomBar.bind(activity.topicDetail, 4);
				activity.bottomBar.setCommentCount(activity.topicDetail.getCommentNumber());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
