package com.ixlelor.artgoer.business.found;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TopicRefreshListener2 implements PullToRefreshBase.OnRefreshListener<ListView> {
    final TopicListFragment3 owner;

    TopicRefreshListener2(TopicListFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reset to page 1 before loading, because loadTopics reads page when it builds the
        // request.
        owner.page = 1;
        owner.loadTopics(true);
        // Turns paging back on after a reset, in case an earlier empty page had turned it off.
        owner.refreshList.setHasMoreData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Moves to the next page before loading. The page number is rolled back if the request
        // fails.
        owner.page += 1;
        owner.loadTopics(false);
    }
}
