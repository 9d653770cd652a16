/*
 * Maps pull gestures on the list to page loads by setting the fragment's pageIndex before each
 * request.
 */
package com.ixlelor.artgoer.business.found;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixlelor.artgoer.common.StickyListView;

class ListPullToRefreshListener implements PullToRefreshBase.OnRefreshListener<StickyListView> {
    final FoundSpeakListFragment fragment;

    ListPullToRefreshListener(FoundSpeakListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<StickyListView> refreshView) {
        fragment.pageIndex = 1;
        // Pull-down restarts from page 1, re-enables loading more, and asks for items to be
        // cleared on success.
        fragment.refreshListView.setHasMoreData(true);
        fragment.loadData(true, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<StickyListView> refreshView) {
        // Pull-up asks for the next page, for example 1 becomes 2, and appends the results.
        fragment.pageIndex += 1;
        fragment.loadData(false, false);
    }
}
