/*
 * Loads the next page of works when the grid scrolls near its end.
 */
package com.ixlelor.artgoer.business.found;

import com.huewu.pla.lib.internal.PLA_AbsListView;

class WorkListScrollListener implements PLA_AbsListView.OnScrollListener {
    final FoundWorkActivity activity;

    WorkListScrollListener(FoundWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A true hasMore blocks further loads, and so do a grid with two or fewer items and an
        // empty works list.
        if (activity.hasMore || totalItemCount <= 2 || activity.works.size() <= 0) {
            return;
        }

        // Fires once the visible range passes works.size() + 1. For example, with 20 works, rows
        // 15 to 21 visible give 15 + 7 = 22 > 21. hasMore is set before loadWorks, so later scroll
        // events return early.
        if (firstVisibleItem + visibleItemCount > activity.works.size() + 1) {
            activity.hasMore = true;
            activity.page++;
            activity.loadWorks(false);
        }
    }
}
