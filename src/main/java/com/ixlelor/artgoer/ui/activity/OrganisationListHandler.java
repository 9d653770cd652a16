/*
 * Receives one page of galleries for the organisation list, parsed with fastjson as a Response3 of
 * GalleryModel. Success ends the refresh, clears the list first when the handler was built for a
 * refresh, and appends the page; an empty page stops further loading. Failure shows the connection
 * error in the empty view, and a login failure shows the default empty view instead.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.Response3;

import org.apache.http.Header;

class OrganisationListHandler extends AsyncHttpResponseHandler {

	OrganisationListHandler(OrganisationListActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	final OrganisationListActivity activity;
	final boolean refresh;

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		try {

			activity.hideEmptyLayout();
			activity.showNetworkError();
			activity.setEmptyMessage(activity.getResources().getString(R.string.connect_fail));
			activity.showDefaultEmptyView();
			// This call comes last inside the try, so an exception in an earlier call skips it and
			// is only printed.
			activity.pullListView.onRefreshComplete();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		activity.hideEmptyLayout();
		activity.pullListView.setVisibility(View.VISIBLE);
		activity.pullListView.onRefreshComplete();
		String result = new String(responseBody);

		Response3 response = JSON.parseObject(result, new TypeReference<Response3<GalleryModel>>() {
		});

		if (!response.isLoginFailure(activity)) {
			if (refresh) {
				activity.galleries.clear();
			}

			// 没有更多数据时回退页码
			if (response.getData() == null || response.getData().size() == 0) {
				activity.pullListView.setHasMoreData(false);
				// Stepping back keeps the page number on the last page that had data. An empty
				// page 3 leaves pageIndex at 2, and a later pull down turns hasMoreData on again.
				activity.pageIndex--;
			}
			activity.appendGalleries(response.getData());
		} else {
			activity.showDefaultEmptyView();
		}
	}
}
