/*
 * Pages the fans list. A pull-down returns to page one, allows loading more again and loads with
 * the first flag true. A pull-up moves on a page and loads with that flag false.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class WorksFansRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    WorksFansRefreshListener(final WorksFansActivity activity) {
        this.activity = activity;
    }

    final WorksFansActivity activity;

    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
        this.activity.pageIndex = 1;
        this.activity.refreshList.setHasMoreData(true);
        this.activity.loadUsers(true, false);
    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
        this.activity.pageIndex++;
        this.activity.loadUsers(false, false);
    }

}
