/*
 * Handles the reply to a talent list request. A failure shows the network error and the empty
 * view. A success parses the body with fastjson and appends the users. The refresh flag chosen by
 * the caller decides whether the old users are cleared first, and pageIndex is stepped back when a
 * page comes back empty.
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

/** 获取推荐达人 */
class TalentListResponseHandler extends AsyncHttpResponseHandler {

	final TalentListActivity activity;
	final boolean refresh;

	TalentListResponseHandler(TalentListActivity act, boolean refresh) {
		super();
		this.activity = act;
		this.refresh = refresh;

	}

	@Override
	public void onFailure(int code, Header[] headers, byte[] content, Throwable throwable) {
		activity.hideEmptyLayout();
		activity.showNetworkError();
		activity.setEmptyMessage(activity.getResources().getString(R.string.connect_fail));
		activity.showDefaultEmptyView();
		activity.listView.onRefreshComplete();
		ToastUtil.show(activity.getActivityContext(), "推荐达人获取失败");
		// A failed pull-up gives its page back, so the next pull-up asks for it again.
		if (activity.pageIndex > 1)
			activity.pageIndex--;
	}

	@Override
	public void onSuccess(int code, Header[] headers, byte[] response) {
		activity.listView.onRefreshComplete();
		activity.listView.setVisibility(View.VISIBLE);
		activity.hideEmptyLayout();
		String responseString = new String(response);
		// Clearing happens before parsing, so on a refresh the old users are gone even when
		// isLoginFailure then reports true.
		if (refresh) {
			activity.users.clear();
		}
		Response3<UserModel> repons = JSON.parseObject(responseString, new TalentListResponseType(this));
		if (!repons.isLoginFailure(activity)) {
			// An empty or missing data list ends paging: load-more is switched off and pageIndex
			// goes back, for example from 3 to 2.
			if (repons.getData() == null || repons.getData().size() == 0) {
				activity.listView.setHasMoreData(false);
				activity.pageIndex--;
			}
			activity.addUsers(repons.getData());
		} else {
			activity.showDefaultEmptyView();
		}
	}
}
