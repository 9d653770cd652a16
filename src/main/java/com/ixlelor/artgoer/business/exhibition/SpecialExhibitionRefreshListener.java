/*
 * Pull-to-refresh callbacks for the special exhibition list. Pull-down resets pageIndex to 1,
 * turns loading more back on and reloads. Pull-up raises pageIndex before loading, so the request
 * asks for the next page.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SpecialExhibitionRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final SpecialExhibitionActivity activity;

    SpecialExhibitionRefreshListener(SpecialExhibitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex = 1;
        // Turned back on because an earlier empty page may have switched it off in
        // ExhibitionDetailResponseHandler.
        activity.contentList.setHasMoreData(true);
        activity.loadPage(true, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex += 1;
        activity.loadPage(false, false);
    }
}
