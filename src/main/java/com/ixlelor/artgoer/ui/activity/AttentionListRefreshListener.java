/*
 * Reloads fans on the attention screen when the list is pulled down, passing true for both flags;
 * pulling up does nothing, so no extra page is ever requested.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AttentionListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final AttentionActivity activity;

    AttentionListRefreshListener(AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadFans(true,true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }
}
