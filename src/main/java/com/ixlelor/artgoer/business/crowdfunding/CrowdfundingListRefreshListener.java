/*
 * Drives the activity's paging by writing page and calling requestList. The flag it passes tells
 * the response whether to replace the list or append to it.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down reloads from page 1; pull up advances the page and appends.
 */
class CrowdfundingListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final  CrowdfundingListActivity activity;

	CrowdfundingListRefreshListener( CrowdfundingListActivity activity) {
		this.activity = activity;
	}

	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Re-enables pull-up loading before the reload.
		activity.pullListView.setHasMoreData(true);
		// Example: after pages 1 to 3 have loaded, a pull down sets page back to 1 and requests
		// with refreshing set to true.
		activity.page = 1;
		activity.requestList(true);
	}

	/**
	 * The page is advanced before the request is sent.
	 */
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Example: if page is 3, a pull up asks for page 4 and appends it.
		activity.page++;
		activity.requestList(false);
	}

}
