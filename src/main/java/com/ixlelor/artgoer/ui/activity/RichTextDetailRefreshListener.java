/*
 * Pages the detail comment list. Pulling down resets page to 1 and loads with true; pulling up
 * increments page and loads with false, so two pull-ups from page 1 reach page 3.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RichTextDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final RichTextCommentDetailActivity activity;

    RichTextDetailRefreshListener(RichTextCommentDetailActivity act) {

        activity = act;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        activity.page = 1;
        activity.loadComments(true);
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        activity.page++;
        activity.loadComments(false);
    }
}
