/*
 * Maps the list's two pull gestures onto the activity's paging. Pull-down resets to page 1, turns
 * more-data back on and reloads with the refresh flag. Pull-up moves to the next page and loads
 * without the flag.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final RichTextCommentListActivity activity;

    CommentListRefreshListener(RichTextCommentListActivity activity) {
        this.activity = activity;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page = 1;
        activity.pullListView.setHasMoreData(true);
        activity.loadComments(true);
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is bumped before the load, so loadComments must read activity.page to get the
        // new number.
        activity.page++;
        activity.loadComments(false);
    }
}
