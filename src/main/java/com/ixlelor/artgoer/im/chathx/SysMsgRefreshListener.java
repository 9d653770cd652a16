/*
 * Each pull-to-refresh advances ArtgoerSysMsgActivity's page number by one and then loads that
 * page.
 */
package com.ixlelor.artgoer.im.chathx;

import android.support.v4.widget.SwipeRefreshLayout;

class SysMsgRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    SysMsgRefreshListener(ArtgoerSysMsgActivity activity) {
        this.activity = activity;
    }

    final ArtgoerSysMsgActivity activity;

    @Override
    public void onRefresh() {
        activity.page = activity.page + 1;
        activity.loadMessages();
    }

}
