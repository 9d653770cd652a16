package com.ixlelor.artgoer.business.store;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixlelor.artgoer.common.StickyListView;

/**
 * Pull-down reloads the whole list of an OrderListFragment, or of an OrderReturnListFragment
 * (returnFragment); pull-up does nothing.
 */
class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener<StickyListView> {
	final OrderListFragment fragment;
	final OrderReturnListFragment returnFragment;

	OrderRefreshListener(OrderListFragment fragment) {
		this.fragment = fragment;
		this.returnFragment = null;
	}

	OrderRefreshListener(final OrderReturnListFragment fragment) {
		this.fragment = null;
		this.returnFragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<StickyListView> refreshView) {
		if (returnFragment != null) {
			// Pull-down reloads everything; pull-up is disabled in the fragment.
			returnFragment.loadReturnOrders();
			return;
		}
		fragment.requestOrders();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<StickyListView> refreshView) {
	}
}
