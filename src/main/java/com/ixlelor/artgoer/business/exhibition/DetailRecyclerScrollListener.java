/*
 * Scroll callback that adds each horizontal delta to ExhibitionDetailActivity's shared
 * scrollOffset field.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.support.v7.widget.RecyclerView;

/**
 * Keeps the activity's count of how far the works strip has been scrolled sideways.
 */
class DetailRecyclerScrollListener extends RecyclerView.OnScrollListener {
    final ExhibitionDetailActivity activity;

    DetailRecyclerScrollListener(ExhibitionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Deltas are signed, so scrolling back subtracts and the sum stays the net offset.
        activity.scrollOffset += dx;
    }
}
