/*
 * Refresh listener attached to DesginSelectTypeActivity's list. Both callbacks do nothing, in line
 * with initListView, which disables pull refresh, pull load and scroll loading.
 */
package com.ixlelor.artgoer.business.design;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class SelectTypeRefreshListener implements OnRefreshListener<ListView> {
    final DesginSelectTypeActivity activity;

    SelectTypeRefreshListener(DesginSelectTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

}
