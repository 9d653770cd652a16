/*
 * Drives paging for the talent list: pulling down restarts at page 1 and re-enables load-more,
 * while pulling up advances pageIndex before loading.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** 下拉刷新事件 */
class TalentListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final TalentListActivity activity;

	TalentListRefreshListener(TalentListActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> id) {
		activity.pageIndex = 1;
		activity.listView.setHasMoreData(true);
		activity.loadUsers(true, false);
	}

	/** 上拉加载更多 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> id) {
		activity.pageIndex++;
		// The page is advanced before the request goes out; TalentListResponseHandler steps it
		// back if that page fails or comes back empty.
		activity.loadUsers(false, false);
	}

}
