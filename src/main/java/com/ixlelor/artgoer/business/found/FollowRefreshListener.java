package com.ixlelor.artgoer.business.found;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FollowRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final FollowListFragment owner;

    FollowRefreshListener(FollowListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resets to page 1, but does not turn paging back on here; showTopics leaves it as it is.
        owner.page = 1;
        owner.loadFollowing(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Moves to the next page before loading. The page number is rolled back if the request
        // fails.
        owner.page += 1;
        owner.loadFollowing(false);
    }
}
