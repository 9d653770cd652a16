/*
 * Drives paging for the topic group home list. Pull-down starts again from page 1 and re-enables
 * loading more, and pull-up asks for the next page; both go through the activity's requestTopics.
 */
package com.ixlelor.artgoer.business.found;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TopicGroupHomeRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final TopicGroupHomeActivity activity;

    TopicGroupHomeRefreshListener(TopicGroupHomeActivity topicGroupHomeActivity) {
        this.activity = topicGroupHomeActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // page is set before the request so that requestTopics sees the new value; pull-up
        // likewise increments it first.
        activity.page = 1;
        activity.listView.setHasMoreData(true);
        activity.requestTopics(true, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page++;
        activity.requestTopics(false, false);
    }
}
