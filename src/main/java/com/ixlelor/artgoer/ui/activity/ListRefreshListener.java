/*
 * Maps the pull gestures of QAActivity's grid to answer requests, setting the activity's shared
 * page counter before each call to requestAnswers.
 */
package com.ixlelor.artgoer.ui.activity;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down reloads the answers from page 1; reaching the end loads the next page.
 */
class ListRefreshListener implements PullToRefreshBase.OnRefreshListener<GridViewWithHeaderAndFooter> {

    final QAActivity activity;

    ListRefreshListener(QAActivity act) {
        activity = act;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
        activity.page = 1;
        activity.requestAnswers(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
        // Incremented before the request, so from page 2 the pull-up asks for page 3.
        activity.page++;
        activity.requestAnswers(false);
    }
}
