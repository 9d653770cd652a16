/*
 * Keeps the pay-back activity's page counter in step with pull gestures, always changing page
 * before calling requestList.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CrowdfundingPayBackRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final CrowdfundingPayBackListActivity activity;

    CrowdfundingPayBackRefreshListener(CrowdfundingPayBackListActivity activity) {
        this.activity = activity;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pullListView.setHasMoreData(true);
        activity.page = 1;
        activity.requestList(true);
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The counter is advanced first, so from page 1 the pull-up request goes out for page 2.
        activity.page++;
        activity.requestList(false);
    }

}
