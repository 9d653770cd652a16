/*
 * Drives paging of the work grid: pulling down restarts at page 1 and pulling up advances
 * pageIndex by one, and both call loadWorks only after pageIndex is set.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ArtistWorkListPullRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {

    final ArtistWorkListActivity activity;

    ArtistWorkListPullRefreshListener(ArtistWorkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Resets the end-of-data flag so a list reloaded from page 1 can page again.
        activity.gridContainer.setHasMoreData(true);
        activity.pageIndex = 1;
        activity.loadWorks();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.pageIndex++;
        activity.loadWorks();
    }
}
