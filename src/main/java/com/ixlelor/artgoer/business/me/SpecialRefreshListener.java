/*
 * Drives paging for SpecialListFragment by setting its shared page counter before each
 * loadSpecials call.
 */
package com.ixlelor.artgoer.business.me;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SpecialRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final SpecialListFragment fragment;

    SpecialRefreshListener(SpecialListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Page 1 makes showSpecials clear the old rows before adding the reply.
        fragment.page = 1;
        fragment.loadSpecials(true);
        // Re-enables load-more, which showSpecials switches off after an empty later page.
        fragment.refreshListView.setHasMoreData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // An empty reply makes showSpecials step page back; for example, 2 returns to 1.
        fragment.page++;
        fragment.loadSpecials(false);
    }
}
