/*
 * Pull-to-refresh callbacks for the topic group list: pull-down goes back to page 1 and pull-up
 * moves to the next page, and each then calls the fragment's loadData. page is changed before the
 * call because loadData reads it to build the request.
 */
package com.ixlelor.artgoer.business.found;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TopicGroupListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final TopicGroupListFragment fragment;

    TopicGroupListRefreshListener(TopicGroupListFragment topicGroupListFragment) {
        this.fragment = topicGroupListFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page = 1;
        fragment.loadData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page++;
        fragment.loadData(false);
    }
}
