/*
 * Handles the reply to a crowdfunding list request. On success it ends the pull-to-refresh
 * spinner, parses the body with Gson into a Response3 of CrowdfundingVoModel, and passes a
 * non-null data list to the activity's updateList with the refreshing flag. On failure it ends the
 * spinner, steps the page back and shows a toast.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdfundingVoModel;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

class CrowdfundingListResponseHandler extends AsyncHttpResponseHandler{

	final  CrowdfundingListActivity activity;
	final boolean refreshing;

	CrowdfundingListResponseHandler(final  CrowdfundingListActivity activity,final boolean refreshing) {
		this.activity = activity;
		this.refreshing = refreshing;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// This runs before the try, so the empty layout is hidden even when parsing throws.
		activity.hideEmptyLayout();
		try {// 刷新完毕
			activity.pullListView.onRefreshComplete();

			String str = new String(responseBody);
			Logger.verbose("众筹数据:" + str);
			Gson gson = new Gson();
			Type type = new CrowdfundingListTypeToken(this).getType();

			Response3<CrowdfundingVoModel> response = gson.fromJson(str, type);
			List<CrowdfundingVoModel> list = response.getData();
			// A reply without data leaves the shown list untouched.
			if (list != null) {
				activity.updateList(list, refreshing);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		activity.hideEmptyLayout();
		activity.pullListView.onRefreshComplete();
		// A failed pull-up gives its page back; a pull-down is on page 1.
		if (activity.page > 1)
			activity.page--;
		ToastUtil.showToast(activity, "网络不给力哦");
	}
}
