/*
 * Turns pull gestures on the home list into page loads. Pull-down re-enables more data, resets
 * pageNo to 1 and reloads in refresh mode. Pull-up advances pageNo first, so loadData requests the
 * next page, which is then appended.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    final HomeFragment fragment;

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        fragment.pullListView.setHasMoreData(true);
        fragment.pageNo = 1;
        fragment.loadData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        ++fragment.pageNo;
        fragment.loadData(false);
    }
}
