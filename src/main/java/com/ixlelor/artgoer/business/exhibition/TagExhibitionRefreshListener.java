/*
 * Pull-to-refresh callbacks for TagExhibitionFragment. Pull-down restarts at page 1 and turns
 * loading more back on. Pull-up raises pageIndex first so the request asks for the next page. The
 * response handler or appendExhibitions steps it back when that page fails or comes back empty.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TagExhibitionRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final TagExhibitionFragment fragment;

    TagExhibitionRefreshListener(TagExhibitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageIndex = 1;
        fragment.requestExhibitions(true);
        fragment.pullList.setHasMoreData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageIndex += 1;
        fragment.requestExhibitions(false);
    }
}
