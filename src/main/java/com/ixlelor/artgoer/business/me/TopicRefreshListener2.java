/*
 * Drives paging for TopicListFragment by setting its shared page counter before each loadTopics
 * call.
 */
package com.ixlelor.artgoer.business.me;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

 class TopicRefreshListener2 implements PullToRefreshBase.OnRefreshListener<ListView> {
    final TopicListFragment fragment;

     TopicRefreshListener2(TopicListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Page 1 makes showTopics clear the old rows before adding the reply.
        fragment.page = 1;
        fragment.loadTopics(true);
        // Re-enables load-more, which showTopics switches off after an empty later page.
        fragment.refreshListView.setHasMoreData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // An empty reply makes showTopics step page back; for example, 2 returns to 1.
        fragment.page++;
        fragment.loadTopics(false);
    }
}
