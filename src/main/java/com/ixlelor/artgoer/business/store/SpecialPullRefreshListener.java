/*
 * Pull-to-refresh listener for the special-goods grid. It turns a pull-down into a reload of page
 * 1 and a pull-up into a request for the next page.
 */
package com.ixlelor.artgoer.business.store;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SpecialPullRefreshListener implements PullToRefreshBase.OnRefreshListener<GridViewWithHeaderAndFooter> {

    final SpecialActivity activity;

    SpecialPullRefreshListener(SpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
        // Re-enables loading more pages, restarts paging at 1 and requests with refresh set to
        // true.
        activity.pullRefreshGrid.setHasMoreData(true);
        activity.pageNum = 1;
        activity.requestGoods(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
        // The page is advanced before the request. SpecialGoodsListHandler steps it back if that
        // request fails.
        activity.pageNum++;
        activity.requestGoods(false);
    }
}
