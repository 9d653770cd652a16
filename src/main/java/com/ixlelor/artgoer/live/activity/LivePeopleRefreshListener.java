/*
 * Pull-to-refresh listener for the live people list. Pulling down re-enables load-more, resets
 * pageNo to 1 and reloads with refresh true. Pulling up advances pageNo and loads the next page to
 * append.
 */
package com.ixlelor.artgoer.live.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LivePeopleRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final LivePeopleListActivity activity;

    LivePeopleRefreshListener(LivePeopleListActivity activity) {
        this.activity = activity;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        activity.pullList.setHasMoreData(true);
        activity.pageNo = 1;
        activity.loadPeople(true);
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // Bumped before the request goes out; LivePeopleListHandler steps it back if the request
        // fails.
        activity.pageNo++;
        activity.loadPeople(false);
    }
}
