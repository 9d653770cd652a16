/*
 * Handles a HomeBannerFm banner request. On success it parses the topic data with fastjson and
 * hands it to the fragment. On a failure with no status it retries through fetchBanner, passing
 * the same keyword, request and append flag.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.util.Logger;

import java.util.List;

import org.apache.http.Header;

class HomeBannerResponseHandler extends AsyncHttpResponseHandler {
	final HomeBannerFm owner;
	final int retryCount;
	final String keyword;

	final ApiRequestParams request;
	final boolean append;

	HomeBannerResponseHandler(HomeBannerFm owner, int retryCount,
			String keyword, ApiRequestParams request, boolean append) {

		this.owner = owner;
		this.retryCount = retryCount;
		this.keyword = keyword;
		this.request = request;
		this.append = append;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// Only status 0, where no HTTP status was received, is retried; any other failure status
		// does nothing here.
		if (statusCode == 0) {
			// Each retry passes one less, so a starting count of 2 allows two retries and three
			// requests in all.
			if (retryCount > 0) {
				owner.fetchBanner(keyword, request, retryCount - 1, append);
			} else {
				Log.e("ArtHomeBannerFm", "reloadSpecialData on failure code is "
						+ statusCode);
			}
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String res = new String(responseBody);
		Logger.verbose("首页数据:" + res);
		// Loading is hidden before parsing, so it stays hidden even if parsing throws.
		owner.hideLoading();

		List data = JSON.parseObject(res, new TopicResponseType(this)).getData();
		owner.showTopics(data, append);
	}
}
