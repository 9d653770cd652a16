/*
 * Handles the response to a DIY list request. A failure shows a network toast. A success logs the
 * body and parses it with fastjson into a Response3 of GoodsCustomDiyModel, then either hands the
 * items to the activity or shows an empty text.
 */
package com.ixlelor.artgoer.business.store;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GoodsCustomDiyModel;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class DiyResponseHandler extends AsyncHttpResponseHandler {
	final MyCustomizeDiyActivity activity;
	/**
	 * Passed unchanged to appendDiy with each non-empty result.
	 */
	final boolean refresh;

	DiyResponseHandler(MyCustomizeDiyActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		ToastUtil.showToast(this.activity, "网络不给力哦");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String json = new String(responseBody);
		Logger.verbose(json);

		Response3<GoodsCustomDiyModel> data = JSON.parseObject(json, new DiyResponseType(this));

		// A null list and an empty list both lead to the "暂无数据" message, so appendDiy is only
		// called with at least one item.
		if (data.getData() != null && data.getData().size() > 0) {
			this.activity.appendDiy(data.getData(), refresh);
			Logger.verbose(data.getData().toString());
		} else {
		    this.activity.showEmptyText("暂无数据");
		}

	}
}
