/*
 * Drives paging for the crowdsourcing list. A pull-down resets page to 1, requests it and
 * re-enables loading more. Scrolling to the end advances page and requests that page.
 */
package com.ixlelor.artgoer.business.me;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CrowdsourcingRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final CrowdsourcingListFragment outer;

    CrowdsourcingRefreshListener(CrowdsourcingListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        outer.page = 1;
        outer.requestData(true);
        outer.refreshList.setHasMoreData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // page rises before the request, and an empty or failed reply undoes the increase.
        outer.page++;
        outer.requestData(false);
    }
}
