/*
 * Drives paging for the crowdsourcing list. A pull-down resets pageIndex to 1, marks more data as
 * available again and loads with the flag true. A pull-up moves pageIndex on by one and loads with
 * the flag false.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CrowdsourcingListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final CrowdsourcingListActivity activity;

    CrowdsourcingListRefreshListener(CrowdsourcingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.refreshList.setHasMoreData(true);
        activity.pageIndex = 1;
        CrowdsourcingListActivity.loadProjects(activity, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex++;
        CrowdsourcingListActivity.loadProjects(activity, false);
    }

}
