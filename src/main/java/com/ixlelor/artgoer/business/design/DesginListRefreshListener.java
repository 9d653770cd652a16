/*
 * Drives paging of DesginListActivity's grid by setting pageIndex before calling requestGoods,
 * whose flag is passed on to appendGoods by the response handler.
 */
package com.ixlelor.artgoer.business.design;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class DesginListRefreshListener implements OnRefreshListener<GridViewWithHeaderAndFooter> {
    final DesginListActivity activity;

    DesginListRefreshListener(DesginListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
        // Pull-down restarts at page 1 and re-arms loading more data before issuing the request.
        activity.refreshGrid.setHasMoreData(true);
        activity.pageIndex = 1;
        activity.requestGoods(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
        // Pull-up advances the page first, for example from 3 to 4, so the request fetches the
        // next page.
        activity.pageIndex++;
        activity.requestGoods(false);
    }

}
