/*
 * Pull-to-refresh callbacks for the hot-topic list. Pull-down restarts at page 1, requests it and
 * turns scroll loading back on. Pull-up increments page and requests it, and appendItems undoes
 * that increment if the page comes back empty.
 */
package com.ixlelor.artgoer.business.found;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TopicMostRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final TopicMostFragment fragment;

    TopicMostRefreshListener(TopicMostFragment topicMostFragment) {
        this.fragment = topicMostFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page = 1;
        fragment.loadData(true);
        fragment.refreshList.setHasMoreData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page++;
        fragment.loadData(false);
    }
}
