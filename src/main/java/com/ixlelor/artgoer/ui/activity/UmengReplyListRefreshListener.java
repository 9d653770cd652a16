/*
 * Turns pull gestures into page changes on the activity. A pull-down resets to page 1 and
 * re-enables paging; a pull-up advances one page. The response handler undoes the advance on a
 * failure or an empty page.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class UmengReplyListRefreshListener implements OnRefreshListener<ListView> {

    final UmengReplyListActivity activity;

    UmengReplyListRefreshListener(UmengReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page = 1;
        activity.refreshList.setHasMoreData(true);
        activity.loadData(true, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page++;
        activity.loadData(false, false);
    }

}
