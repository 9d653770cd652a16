package com.ixlelor.artgoer.business.store;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsOrdersModel;
import com.ixlelor.artgoer.data.Response3;

import org.apache.http.Header;

/**
 * On failure only the loading view is dismissed, and the refresh indicator stays active.
 */
class OrderListResponseHandler extends AsyncHttpResponseHandler {
	final OrderListFragment fragment;

	OrderListResponseHandler(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		fragment.dismissLoading();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// Loading and empty views are cleared before parsing; parse or update errors are only
		// logged.
		try {
			fragment.dismissLoading();
			fragment.hideEmptyLayout();
			fragment.refreshListView.onRefreshComplete();
			String json = new String(responseBody);
			Logger.verbose(json);

			Response3<GoodsOrdersModel> data = JSON.parseObject(json, new OrderListResponseType(this));

			// A null data list keeps the old rows.
			if (data.getData() != null) {
				fragment.updateOrders(data.getData());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
