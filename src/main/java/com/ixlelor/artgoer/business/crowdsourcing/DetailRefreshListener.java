/*
 * Both pull directions call requestDetail, so neither one pages through comments and each reload
 * replaces the whole screen.
 */
package com.ixlelor.artgoer.business.crowdsourcing;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * The detail and its comments come in one request, so both pulls reload the whole detail.
 */
class DetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final CrowdsourcingDeatailActivity activity;

    DetailRefreshListener(CrowdsourcingDeatailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.requestDetail();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Same as a pull down, because there is no page counter to advance.
        activity.requestDetail();
    }
}
