/*
 * Drives paging for UserCommentListFragment by setting its shared page counter before each
 * loadComments call.
 */
package com.ixlelor.artgoer.business.me;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

 class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final UserCommentListFragment fragment;

     CommentRefreshListener(UserCommentListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Page 1 makes showComments clear the old rows before adding the reply.
        fragment.page = 1;
        fragment.loadComments(true);
        // Re-enables load-more, which showComments switches off once a later page comes back
        // empty.
        fragment.refreshListView.setHasMoreData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // If this page comes back empty, showComments steps page back; for example, 3 returns to
        // 2.
        fragment.page++;
        fragment.loadComments(false);
    }
}
