package com.ixlelor.artgoer.business.exhibition;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicVoModel;

import java.util.List;

import org.apache.http.Header;

class TopicSearchResponseHandler extends AsyncHttpResponseHandler {

	final TopicSearchFragment fragment;

	TopicSearchResponseHandler(TopicSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		try {
			// Ends the loading and refresh indicators on failure; the list is kept as it was, and a
			// failed pull-up gives its page back, so the next pull-up asks for it again.
			fragment.hideLoading();
			fragment.refreshList.onRefreshComplete();
			if (fragment.pageIndex > 1)
				fragment.pageIndex--;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		fragment.hideLoading();
		fragment.refreshList.onRefreshComplete();

		String response = new String(responseBody);
		Logger.verbose("搜索图文：" + response);

		// The type reference keeps the generic item type so fastjson can build TopicVoModel items.
		Response3<TopicVoModel> resp = JSON.parseObject(response,
				new TopicResponseTypeReference(this));

		// getData may be null; addTopics treats null the same as an empty page.
		List<TopicVoModel> topics = resp.getData();
		fragment.addTopics(topics);

	}

}
