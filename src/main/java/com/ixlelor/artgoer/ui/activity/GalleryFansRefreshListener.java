/*
 * Handles paging for GalleryFansActivity. Pulling down resets to page 1, re-enables more data and
 * calls loadFans(true, false); pulling up moves to the next page and calls loadFans(false, false).
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GalleryFansRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final GalleryFansActivity activity;

    GalleryFansRefreshListener(GalleryFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex = 1;
        activity.listView.setHasMoreData(true);
        activity.loadFans(true, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Raised before loading; GalleryFansLoadHandler lowers it again when the page comes back
        // empty.
        activity.pageIndex++;
        activity.loadFans(false, false);
    }
}
