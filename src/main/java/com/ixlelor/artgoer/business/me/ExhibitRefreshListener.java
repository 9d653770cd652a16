/*
 * Drives paging for CollectExhibitFragment. A pull-down starts again at page 1 and re-enables
 * loading more, and a scroll to the end asks for the next page.
 */
package com.ixlelor.artgoer.business.me;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ExhibitRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final CollectExhibitFragment fragment;

    ExhibitRefreshListener(CollectExhibitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page = 1;
        // Re-enabled before the request so that a list which earlier ran out of pages can load
        // more again.
        fragment.refreshList.setHasMoreData(true);
        fragment.requestExhibits(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page++;
        fragment.requestExhibits(false);
    }
}
