package com.ixlelor.artgoer.business.found;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommunityRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final CommunityListFragment owner;

    CommunityRefreshListener(CommunityListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.page = 1;
        // Turns paging back on before loading, so a reset list can scroll-load again.
        owner.refreshList.setHasMoreData(true);
        // Passes false even on pull-down, so only the first delayed load sends true for needShow.
        owner.loadCommunity(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Moves to the next page before loading. The page number is rolled back if the request
        // fails.
        owner.page += 1;
        owner.loadCommunity(false);
    }
}
