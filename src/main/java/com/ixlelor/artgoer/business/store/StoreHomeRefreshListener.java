/*
 * Listens to the store home list's pull gestures. Pulling down marks more data as available and
 * reloads with isRefresh true, so existing rows are cleared and the banner's one-time setup is
 * skipped.
 */
package com.ixlelor.artgoer.business.store;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StoreHomeRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{
    final StoreHomeFragment host;

    StoreHomeRefreshListener(StoreHomeFragment host) {
        this.host = host;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        host.pullRefreshList.setHasMoreData(true);
        host.loadData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
