/*
 * Maps the list's pull-to-refresh gestures to page loads of users.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderListRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>
{

	OrderListRefreshListener(OrderListUsersActivity activity)
	{
		this.activity = activity;
	}

	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		// Pulling down restarts at page 1 and allows loading more pages again before fetching.
		activity.pageIndex = 1;
		activity.refreshList.setHasMoreData(true);
		activity.loadUsers(true, false);
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		// Pulling up moves to the next page, e.g. from 2 to 3, and loads it with the first flag
		// false.
		activity.pageIndex = activity.pageIndex + 1;
		activity.loadUsers(false, false);
	}

	final OrderListUsersActivity activity;
}
