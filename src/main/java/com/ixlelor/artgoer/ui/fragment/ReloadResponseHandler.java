/*
 * Handles the response to a HomeBannerFm fetch and retries on failure. Each failed attempt calls
 * fetch again with the same keyword and params and one fewer retry, and the status is logged once
 * retries reach zero. A status of 0 also shows the network error. Success only hides the progress
 * indicator; the decoded body is not used.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.net.ApiRequestParams;

import org.apache.http.Header;

class ReloadResponseHandler extends AsyncHttpResponseHandler {

	final HomeBannerFm owner;
	final int retries;
	final String keyword;
	final ApiRequestParams requestParams;

	ReloadResponseHandler(HomeBannerFm fragment, int retries, String keyword, ApiRequestParams requestParams) {
		super();
		this.owner = fragment;
		this.retries = retries;
		this.keyword = keyword;
		this.requestParams = requestParams;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (statusCode == 0) {
			owner.showNetworkError();
		}
		if (retries > 0) {
			owner.fetch(keyword, requestParams, retries - 1);
		} else {
			Log.e("artgoer", "reloadAction on failure code is " + statusCode);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String content = new String(responseBody);
		owner.hideProgress();
	}

}
