/*
 * Drives paging of the published-works list. A pull-down goes back to page one and allows loading
 * more again, while a pull-up moves on a page. Either way, works are then requested with the
 * updated pageIndex.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class UserPublishWorksRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    UserPublishWorksRefreshListener(final UserPublishWorksActivity activity) {
        this.activity = activity;
    }

    final UserPublishWorksActivity activity;

    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
        this.activity.refreshListView.setHasMoreData(true);
        this.activity.pageIndex = 1;
        this.activity.requestWorks();
    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
        // The page is advanced before the request; the response handler steps it back if the
        // request fails.
        this.activity.pageIndex++;
        this.activity.requestWorks();
    }

}
