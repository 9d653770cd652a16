/*
 * Pages ArtWorkListFragment's grid: pull-down resets page to 1, re-enables more data and reloads
 * with true; pull-up bumps page and loads with false.
 */
package com.ixlelor.artgoer.business.design;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class FragmentRefreshListener implements OnRefreshListener<GridViewWithHeaderAndFooter> {
    final ArtWorkListFragment fragment;

    FragmentRefreshListener(ArtWorkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
        fragment.page = 1;
        fragment.pullRefreshView.setHasMoreData(true);
        fragment.loadWorks(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
        // Incremented before loadWorks, for example from 2 to 3, so the call requests the
        // following page.
        fragment.page++;
        fragment.loadWorks(false);
    }

}
