/*
 * Handles paging for FansActivity. Pulling down restarts at page 1, re-enables loading more and
 * calls loadFans(true, false); pulling up moves to the next page and calls loadFans(false, false).
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FansRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final FansActivity activity;

    FansRefreshListener(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex = 1;
        activity.listView.setHasMoreData(true);
        activity.loadFans(true, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // This is incremented before the request; FansLoadHandler steps it back when the page
        // comes back empty.
        activity.pageIndex++;
        activity.loadFans(false, false);
    }

}
