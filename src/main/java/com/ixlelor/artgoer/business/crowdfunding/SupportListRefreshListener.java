/*
 * Pull-to-refresh listener for CrowdfundingSupportListActivity: pulling down calls
 * requestList(true) on it, and pulling up does nothing.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SupportListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final CrowdfundingSupportListActivity activity;
    SupportListRefreshListener(CrowdfundingSupportListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        activity.requestList(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

    }
}
