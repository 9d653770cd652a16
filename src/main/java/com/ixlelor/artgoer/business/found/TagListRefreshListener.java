/*
 * Drives paging of CommunityTagListActivity's tag list. Pull-down resets the page to 1, allows
 * more data again and loads with refresh set to true. Pull-up moves the page forward and loads
 * with refresh set to false. TagListResponseHandler later steps the page back when a pull-up fails
 * or returns nothing.
 */
package com.ixlelor.artgoer.business.found;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TagListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final CommunityTagListActivity activity;

    TagListRefreshListener(CommunityTagListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page=1;
        activity. pullListView.setHasMoreData(true);

        activity.loadTags(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is incremented before the request, so loadTags asks for the next page; page 2
        // becomes 3, for example.
        activity. page++;
        activity.loadTags(false);
    }
}
