/*
 * Loads the support list. A success parses the JSON into a Response2 of
 * CrowdfundingSupportTaVoModel, binds its project to the list header and passes its payback list
 * to updateList with the refresh flag given at construction. A failure shows a network toast, and
 * both paths hide the empty layout and end the pull-to-refresh state.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdfundingSupportTaVoModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * 支持列表回调处理器
 *
 */
class SupportListResponseHandler extends AsyncHttpResponseHandler {

	final CrowdfundingSupportListActivity activity;
	final boolean isRefresh;
	
	SupportListResponseHandler (CrowdfundingSupportListActivity activity,
			boolean isRefresh) {
		this.activity = activity;
		this.isRefresh = isRefresh;
	}
	
	@Override
	public void onFailure(int code, Header[] headers, byte[] content,
			Throwable throwable) {
		ToastUtil.showToast(activity, "网络不给力哦");
		activity.hideEmptyLayout();
		activity.pullListView.onRefreshComplete();
	}

	@Override
	public void onSuccess(int code, Header[] headers, byte[] content) {
		// This call sits outside the try, so the empty layout is hidden even if parsing fails.
		activity.hideEmptyLayout();
		try {
			activity.pullListView.onRefreshComplete();
			String json = new String(content);
			Logger.verbose("众筹回报数据:" + json);
			Type type = new SupportListResponseType(this).getType();
			Response2<CrowdfundingSupportTaVoModel> result = new Gson()
					.fromJson(json, type);
			CrowdfundingSupportTaVoModel response = result.getData();
			// A null data field leaves the header and the list unchanged.
			if (response != null) {
				activity.headerHelper.bindData(response.project);
				activity.updateList(response.paybackList, isRefresh);
			}
		} catch (Exception e) {
			// Parse errors are printed and swallowed, and the refresh has already been completed
			// above.
			e.printStackTrace();
		}
	}
}
