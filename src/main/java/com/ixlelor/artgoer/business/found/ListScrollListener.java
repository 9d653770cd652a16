/*
 * Passes scroll-state changes from the list to the owning FoundListFragment's stickyListView
 * through handleScrollStateChanged. Position updates in onScroll are ignored.
 */
package com.ixlelor.artgoer.business.found;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    final FoundListFragment listFragment;

    ListScrollListener(FoundListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        listFragment.stickyListView.handleScrollStateChanged(view, scrollState);
    }
}
