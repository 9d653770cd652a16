/*
 * Receives order list responses for either an OrderListFragment or an OrderReturnListFragment; the
 * constructor used leaves exactly one of the two fields non-null. Each callback checks
 * returnFragment first and branches on it. On success it ends the loading, empty and refresh
 * states, logs the body and parses it with fastjson: Response3 of GoodsOrdersModel for orders, of
 * GoodsorderModel for returns. The resulting data list is then handed to the matching fragment.
 */
package com.ixlelor.artgoer.business.store;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsOrdersModel;
import com.ixlelor.artgoer.data.GoodsorderModel;
import com.ixlelor.artgoer.data.Response3;

import org.apache.http.Header;

/**
 * On failure the loading view is dismissed and the refresh indicator is completed. Serves
 * the order list (fragment) and the return list (returnFragment).
 */
class OrderListResponseHandler extends AsyncHttpResponseHandler {

	final OrderListFragment fragment;
	final OrderReturnListFragment returnFragment;

	OrderListResponseHandler(OrderListFragment fragment) {
		this.fragment = fragment;
		this.returnFragment = null;
	}

	OrderListResponseHandler(final OrderReturnListFragment fragment) {
		this.fragment = null;
		this.returnFragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (returnFragment != null) {
			// 隐藏加载框
			returnFragment.hideLoading();
			returnFragment.refreshListView.onRefreshComplete();
			return;
		}
		fragment.dismissLoading();
		fragment.refreshListView.onRefreshComplete();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		if (returnFragment != null) {
			onReturnsLoaded(responseBody);
			return;
		}
		// Any parse or UI exception is only printed, so a malformed body leaves the list
		// unchanged, with loading already dismissed.
		try {
			fragment.dismissLoading();
			fragment.hideEmptyLayout();
			fragment.refreshListView.onRefreshComplete();
			String json = new String(responseBody);
			Logger.verbose(json);

			Response3<GoodsOrdersModel> data = JSON.parseObject(json, new OrderListResponseType(this));

			// A null data list is skipped and the old orders stay; an empty list still reaches
			// updateOrders, which shows the empty view.
			if (data.getData() != null) {
				fragment.updateOrders(data.getData());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onReturnsLoaded(byte[] responseBody) {
		try {
			// 隐藏加载框
			returnFragment.hideLoading();
			returnFragment.hideEmptyLayout();
			// 完成刷新
			returnFragment.refreshListView.onRefreshComplete();

			String s = new String(responseBody);

			Logger.verbose("我的退货列表：" + s);

			Response3<GoodsorderModel> response = JSON.parseObject(s, new OrderListTypeReference(this));

			// Same rule for returns: null data keeps the current list shown.
			if (null != response.getData()) {
				returnFragment.showOrders(response.getData());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
