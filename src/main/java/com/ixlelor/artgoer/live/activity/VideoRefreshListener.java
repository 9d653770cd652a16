/*
 * Turns pull gestures on the video list into page requests for VideoListFragment.
 */
package com.ixlelor.artgoer.live.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class VideoRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final VideoListFragment fragment;

    VideoRefreshListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down restarts at page 1 and turns loading more back on, which onVideosLoaded
        // switches off after an empty page.
        fragment.refreshListView.setHasMoreData(true);
        fragment.pageIndex = 1;
        fragment.loadVideoList(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up raises the page first; if that page comes back empty, onVideosLoaded steps
        // pageIndex back.
        fragment.pageIndex++;
        fragment.loadVideoList(false);
    }
}
