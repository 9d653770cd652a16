/*
 * Reports how far the sticky list has scrolled to the fragment's progressListener. The value is a
 * negative top offset, clamped at minus the difference between ArtsHomeActivity.stickyChildHeight
 * and headerHeight.
 */
package com.ixlelor.artgoer.business.me;

import android.view.View;
import android.widget.AbsListView;

class StickyScrollListener implements AbsListView.OnScrollListener {

    final BaseStickyListFragment outer;

    StickyScrollListener(BaseStickyListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // While row 0 is visible, its top is reported. For example, with heights 300 and 100, a
        // top of -250 is clamped to -200. When rows 1 to 5 are first, the full -200 is sent, and
        // from row 6 on nothing is sent.
        if (firstVisibleItem == 0){
            View firstVisibleItemView = outer.stickyList.getChildAt(0);
            // The list may have no laid-out child yet, in which case nothing is reported.
            if(firstVisibleItemView != null) {
                int offset = firstVisibleItemView.getTop();
                if (offset < -(ArtsHomeActivity.stickyChildHeight - ArtsHomeActivity.headerHeight)){
                    offset = -(ArtsHomeActivity.stickyChildHeight - ArtsHomeActivity.headerHeight);
                }
                outer.progressListener.onProgress(offset);
            }
        }else if (firstVisibleItem < 6){
            outer.progressListener.onProgress(-(ArtsHomeActivity.stickyChildHeight - ArtsHomeActivity.headerHeight));
        }
    }
}
