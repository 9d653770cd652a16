/*
 * Drives paging of the goods grid: pulling down restarts at page 1 and asks for a refreshing load,
 * while pulling up advances one page and asks for a non-refreshing load.
 */
package com.ixlelor.artgoer.business.store;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ListPageRefreshListener implements PullToRefreshBase.OnRefreshListener<GridViewWithHeaderAndFooter> {
    final ListPageActivity activity;

    ListPageRefreshListener(ListPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
        // Resets any earlier no-more-data state so pull-up paging can run again from the first
        // page.
        activity.refreshGrid.setHasMoreData(true);
        activity.pageNo = 1;
        activity.loadGoods(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
        // pageNo moves before loadGoods runs, so it already holds the new value (3 becomes 4) when
        // loadGoods reads the activity.
        activity.pageNo++;
        activity.loadGoods(false);
    }
}
