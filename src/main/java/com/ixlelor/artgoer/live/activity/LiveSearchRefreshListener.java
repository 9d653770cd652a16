/*
 * Pull-to-refresh listener for the search fragment. Pulling down re-enables load-more, resets page
 * to 1 and reloads with refresh true; pulling up bumps page and loads the next page to append.
 */
package com.ixlelor.artgoer.live.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LiveSearchRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{

    final LiveSearchListFragment activity;

    LiveSearchRefreshListener(LiveSearchListFragment activity){
        this.activity = activity;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        activity.refreshListView.setHasMoreData(true);
        activity.page = 1;
        LiveSearchListFragment.loadLineList(activity, true);
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // Bumped before the request; showLineList steps it back if this page comes back empty.
        activity.page++;
        LiveSearchListFragment.loadLineList(activity, false);
    }
}
