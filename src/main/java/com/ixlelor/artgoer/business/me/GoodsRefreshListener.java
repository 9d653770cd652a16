/*
 * Drives paging for CollectGoodsFragment. A pull-down resets page to 1, requests it and turns
 * loading more back on, and a scroll to the end advances page and requests it.
 */
package com.ixlelor.artgoer.business.me;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GoodsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final CollectGoodsFragment fragment;

    GoodsRefreshListener(CollectGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // page is set before requestGoods because that method copies it into the params.
        fragment.page = 1;
        fragment.requestGoods(true);
        fragment.refreshList.setHasMoreData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page++;
        fragment.requestGoods(false);
    }
}
