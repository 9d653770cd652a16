/*
 * Pull-to-refresh listener for TopicListFragment that moves pageNo and then asks for topics.
 */
package com.ixlelor.artgoer.business.found;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TopicListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final TopicListFragment fragment;

    TopicListRefreshListener(TopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down re-enables loading more, which showTopics turns off after an empty page. It
        // also restarts at page 1, so the result replaces the list.
        fragment.refreshView.setHasMoreData(true);
        fragment.pageNo = 1;
        fragment.requestTopics(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageNo is raised before the request and is rolled back if it fails.
        fragment.pageNo++;
        fragment.requestTopics(false);
    }
}
