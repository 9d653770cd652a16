/*
 * Handles one page of the artist list request, where refresh says whether the list is rebuilt from
 * scratch or extended. Success ends the pull animation, clears the list on refresh, parses the
 * body with fastjson and appends the users, while failure shows a connect-fail empty view and a
 * toast.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.ToastUtil;

import org.apache.http.Header;

class ArtistListLoadHandler extends AsyncHttpResponseHandler {

	final boolean refresh;

	final ArtistListActivity activity;

	ArtistListLoadHandler(ArtistListActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onFailure(int error, Header[] headers, byte[] body, Throwable throwable) {
		activity.showNetworkError();
		activity.hideEmptyLayout();
		activity.setEmptyMessage(activity.getResources().getString(R.string.connect_fail));
		activity.showDefaultEmptyView();
		activity.listView.onRefreshComplete();
		ToastUtil.show(activity.getActivityContext(), "推荐达人获取失败");
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.pageIndex > 1)
			--activity.pageIndex;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		activity.listView.onRefreshComplete();
		activity.listView.setVisibility(View.VISIBLE);
		activity.hideEmptyLayout();
		String json = new String(responseBody);
		// Clearing happens before parsing, so a refresh whose reply is a login failure leaves an
		// empty list behind the empty view.
		if (refresh) {
			activity.userList.clear();
		}

		Response3<UserModel> response = JSON.parseObject(
				json, new ArtistListLoadTypeToken(this));
		if (!response.isLoginFailure(activity)) {
			// An empty or missing page marks the end: loading more stops and pageIndex steps back,
			// so pulling up to page 3 and getting no data leaves pageIndex at 2.
			if (response.getData() == null || response.getData().size() == 0) {
				activity.listView.setHasMoreData(false);
				--activity.pageIndex;
			}
			activity.appendUsers(response.getData());
		} else {
			activity.showDefaultEmptyView();
		}
	}
}
