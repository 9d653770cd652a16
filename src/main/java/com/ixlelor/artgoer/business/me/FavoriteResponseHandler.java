/*
 * Ends the loading and refresh states, then parses the body as Response3<ArtcleVoModel> and passes
 * its data to onDataLoaded. A failed request shows the load error instead.
 */
package com.ixlelor.artgoer.business.me;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ArtcleVoModel;
import com.ixlelor.artgoer.data.Response3;

import org.apache.http.Header;

/**
 * Handles one page of the collected articles; both outcomes end the pull-to-refresh state.
 */
class FavoriteResponseHandler extends AsyncHttpResponseHandler {
	final FavoriteArticlesFragment fragment;

	FavoriteResponseHandler(FavoriteArticlesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		fragment.hideLoading();
		fragment.showLoadError();
		fragment.pullListView.onRefreshComplete();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			// Loading and refresh end before parsing, so a body that fails to parse, caught below,
			// still leaves the list idle; only onDataLoaded is skipped.
			fragment.hideLoading();
			fragment.pullListView.onRefreshComplete();
			String data = new String(responseBody);
			Logger.verbose("收藏图文：" + data);
			Response3<ArtcleVoModel> response = JSON.parseObject(data, new FavoriteTypeReference(this));
			fragment.onDataLoaded(response.getData());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
