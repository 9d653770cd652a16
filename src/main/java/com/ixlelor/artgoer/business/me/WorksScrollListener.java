/*
 * Scroll callbacks for the works list: the four-argument one loads more works, and the
 * scroll-state one does nothing.
 */
package com.ixlelor.artgoer.business.me;

import com.huewu.pla.lib.internal.PLA_AbsListView;

class WorksScrollListener implements com.huewu.pla.lib.internal.f {
    final PersonalWorksFragment fragment;

    WorksScrollListener(PersonalWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PLA_AbsListView view, int scrollState) {
    }

    @Override
    public void a(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount,
                  int totalItemCount) {
        if (fragment.hasNextPage) {
            // Fires when the visible range passes the works count plus 2, e.g. with 10 works once
            // firstVisible plus visible reaches 13; clearing hasNextPage first stops duplicate
            // requests.
            if (totalItemCount > 3 && fragment.works.size() > 0 &&
                    (firstVisibleItem + visibleItemCount) > (fragment.works.size() + 2)) {
                fragment.hasNextPage = false;
                fragment.pageIndex++;
                fragment.loadMoreWorks(fragment.getUserId(), false);
            }
        }
    }
}
