/*
 * Drives paging of HomeBuyActivity's topic grid. Pulling down re-enables more data, resets page to
 * 1 and fetches with true; pulling up advances page by one before fetching with false, so the
 * request already sees the next page number.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeBuyRefreshListener implements PullToRefreshBase.OnRefreshListener<GridViewWithHeaderAndFooter>{

    final HomeBuyActivity activity;

    HomeBuyRefreshListener(HomeBuyActivity homeBuyActivity) {
        this.activity = homeBuyActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
        activity.pullRefreshGrid.setHasMoreData(true);
        activity.page = 1;
        activity.fetchTopics(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
        activity.page = activity.page + 1;
        activity.fetchTopics(false);
    }
}
