/*
 * Turns pull gestures on the works list into page loads: pulling down restarts at page 1, and
 * pulling up asks for the next page.
 */
package com.ixlelor.artgoer.business.me;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixlelor.artgoer.common.StickyListView;

class WorkRefreshListener implements PullToRefreshBase.OnRefreshListener<StickyListView> {
    final ArtistWorkFragment owner;

    WorkRefreshListener(final ArtistWorkFragment owner) {
        this.owner = owner;
    }

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<StickyListView> refreshView) {
		// addWorks turns this off after an empty page, so a fresh pull-down has to turn it back
		// on.
		owner.listView.setHasMoreData(true);
		owner.pageNumber = 1;
		owner.loadWorks();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<StickyListView> refreshView) {
		owner.pageNumber++;
		owner.loadWorks();
	}
}
