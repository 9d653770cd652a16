package com.ixlelor.artgoer.business.store;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixlelor.artgoer.common.StickyListView;

class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener<StickyListView> {
  final OrderReturnListFragment fragment;

  OrderRefreshListener(final OrderReturnListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<StickyListView> arg0) {
    // Pull-down reloads everything; pull-up is disabled in the fragment.
    fragment.loadReturnOrders();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<StickyListView> arg0) {
  }
}
