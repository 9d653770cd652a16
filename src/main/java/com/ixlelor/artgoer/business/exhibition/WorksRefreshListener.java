/*
 * Maps pull gestures on the exhibit works grid to requests. Pull-down resets pageIndex to 1,
 * re-enables more-data loading and requests a replacing load. Pull-up advances pageIndex before
 * requesting, so the next page is appended.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class WorksRefreshListener implements PullToRefreshBase.OnRefreshListener<GridViewWithHeaderAndFooter> {
    WorksRefreshListener(ExhibitWorksFragment fragment) {
        this.fragment = fragment;
    }

    final ExhibitWorksFragment fragment;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
        fragment.pageIndex = 1;
        fragment.pullGrid.setHasMoreData(true);
        fragment.requestWorks(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
        fragment.pageIndex++;
        fragment.requestWorks(false);
    }
}
