/*
 * Turns the list's pull gestures into changes of ArtHomeWorkActivity's shared page counter, each
 * followed by a loadWorks call.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down clears and reloads from page 1. Pull up (scroll to the end) appends the next page.
 */
class ArtHomeWorkRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    ArtHomeWorkRefreshListener(ArtHomeWorkActivity activity) {
        this.activity = activity;
    }

    final ArtHomeWorkActivity activity;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page = 1;
        // Has-more is re-enabled so scroll loading works again after an earlier load ended the
        // list.
        activity.refreshListView.setHasMoreData(true);
        activity.loadWorks(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Incremented before loading, so loadWorks reads the next page number.
        activity.page++;
        activity.loadWorks(false);
    }
}
