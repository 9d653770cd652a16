/*
 * Drives paging for the pay list. A pull-down resets pageIndex to 1, re-enables loading more and
 * reloads with the flag true. A pull-up moves to the next page and loads with false.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CrowdsourcingPayListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final CrowdsourcingPayListActivity activity;

    CrowdsourcingPayListRefreshListener(CrowdsourcingPayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.refreshList.setHasMoreData(true);
        activity.pageIndex = 1;
        CrowdsourcingPayListActivity.loadOrders(activity, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex++;
        CrowdsourcingPayListActivity.loadOrders(activity, false);
    }

}
