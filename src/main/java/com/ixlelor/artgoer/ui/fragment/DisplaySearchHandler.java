/*
 * Handles the response to one exhibition search for DisplayListFragment. On failure it re-issues
 * the same request through searchDisplays until the retry count reaches zero, and then shows the
 * error state. On success it parses the JSON as Response2<DisplayModels>, then replaces or extends
 * the fragment's displayList and updates its empty view and load-more flag.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.data.DisplayModels;
import com.ixlelor.artgoer.data.Response2;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;

class DisplaySearchHandler extends AsyncHttpResponseHandler {

	final DisplayListFragment owner;
	final boolean refresh;
	final boolean showProgress;
	final int retries;
	final String keyword;
	final ApiRequestParams requestParams;

	DisplaySearchHandler(DisplayListFragment fragment, boolean refresh, int retries, String keyword,
			ApiRequestParams requestParams, boolean showProgress) {
		super();
		this.owner = fragment;
		this.refresh = refresh;
		this.retries = retries;
		this.keyword = keyword;
		this.requestParams = requestParams;
		this.showProgress = showProgress;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// With the 3 retries from loadDisplays, a persistent failure makes four requests in all,
		// handled with counts 3, 2, 1 and 0. Only the last reaches the else branch, and each
		// earlier one shows the network error.
		if ((retries > 0)) {
			owner.showNetworkError();
			owner.searchDisplays(keyword, requestParams, showProgress, refresh, retries-1);
		} else {
			owner.hideProgress();
			// The connect-fail message shows only when nothing is listed, but the empty view is
			// shown in either case.
			if (owner.displayList.size() <= 0)
				owner.showError(owner.activity.getResources().getString(R.string.connect_fail));
			owner.showEmptyView();
			owner.pullList.onRefreshComplete();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			owner.pullList.onRefreshComplete();
			owner.hideProgress();
			owner.hideEmptyView();
			owner.listView.setVisibility(View.VISIBLE);
			String content = new String(responseBody);
			Logger.verbose("根据关键字搜索展览:"+content);
			Type type = new DisplaySearchTypeToken(this).getType();
			Gson gson = new Gson();
			Response2<DisplayModels> obj = gson.fromJson(content, type);
			// A login failure shows the empty view and leaves the list unchanged.
			if (!obj.isLoginFailure(owner.getActivity())) {
				List<DisplayModel> exhibits = obj.getResult().exhibits;
				// A refresh resets the list through restoreCache before appending, so page 1
				// replaces the old rows; a page load appends to them.
				if (this.refresh) {
					owner.restoreCache();
				}
				owner.displayList.addAll(exhibits);
				// This check runs after appending, so an empty refresh result shows the empty view
				// and hides the list.
				if (owner.displayList.size() == 0) {
					owner.showEmptyView();
					owner.listView.setVisibility(View.GONE);
				}
				owner.adapter.notifyDataSetChanged();
				// An empty or null page turns off load-more and undoes the pageIndex increment
				// made for it. For example, pulling up from page 3 to 4 with no results leaves
				// pageIndex at 3.
				if (exhibits!=null && exhibits.size() > 0)
					owner.pullList.setHasMoreData(true);
				else {
					owner.pullList.setHasMoreData(false);
					owner.pageIndex--;
				}
			} else {
				owner.showEmptyView();
				owner.listView.setVisibility(View.GONE);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			owner.showEmptyView();
		}
	}
}
