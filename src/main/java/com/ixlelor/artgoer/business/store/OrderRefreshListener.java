package com.ixlelor.artgoer.business.store;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixlelor.artgoer.common.StickyListView;

/**
 * Pull-down reloads the whole list; pull-up does nothing.
 */
class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener<StickyListView> {
	final OrderListFragment fragment;

	OrderRefreshListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<StickyListView> refreshView) {
		fragment.requestOrders();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<StickyListView> refreshView) {
	}
}
