/*
 * Turns pull gestures on the order list into requests. Pull-down marks the list as having more
 * data again and requests with refreshing true; pull-up requests with refreshing false.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CrowdfundingOrderRefreshListener
		implements PullToRefreshBase.OnRefreshListener<ListView> {

	final CrowdfundingOrderListActivity activity;

	CrowdfundingOrderRefreshListener(CrowdfundingOrderListActivity activity) {
		this.activity = activity;
	}

	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pullListView.setHasMoreData(true);
		activity.requestList(true);
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.requestList(false);
	}

}
