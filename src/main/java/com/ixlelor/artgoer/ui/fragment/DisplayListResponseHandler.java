/*
 * Applies one page of a gallery's exhibit list to OrganizationDisplayFragment, sharing that
 * fragment's displays list, page counter and pull-to-refresh view. On success a refresh replaces
 * the list and a load-more appends to it; in both cases the refresh indicator is completed and the
 * adapter is notified.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.data.DisplayModels;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

class DisplayListResponseHandler extends AsyncHttpResponseHandler {
	final OrganizationDisplayFragment owner;
	final boolean refresh;

	DisplayListResponseHandler(OrganizationDisplayFragment owner,
			boolean refresh) {
		this.owner = owner;
		this.refresh = refresh;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// Only a load-more steps the page counter back by one on failure; a refresh leaves it as
		// it was.
		if (!refresh) {
			owner.page--;
		}
		try {
			owner.pullListView.onRefreshComplete();
			owner.hideLoading();
			ToastUtil.showToast(owner.activity,
					"画廊信息获取失败");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		owner.hideLoading();
		String res = new String(responseBody);
		owner.pullListView.onRefreshComplete();
		Type type = new DisplayModelsTypeToken(this).getType();
		Response2<DisplayModels> response = new Gson().fromJson(res, type);
		if (!response.isLoginFailure(owner.activity)) {

			if (refresh) {
				// Clearing happens before the empty check, so a refresh that returns nothing
				// leaves the list empty.
				owner.displays.clear();
			}
			// An empty or missing page turns off scroll loading and steps the page back; page 4
			// returning nothing leaves page at 3.
			if (response.getResult().exhibitVos == null
					|| response.getResult().exhibitVos.size() == 0) {
				owner.pullListView.setHasMoreData(false);
				owner.page--;
			}
			if (response.getResult().exhibitVos != null)
				owner.displays.addAll(response.getResult().exhibitVos);
			owner.refreshAdapter();
		}
	}
}
