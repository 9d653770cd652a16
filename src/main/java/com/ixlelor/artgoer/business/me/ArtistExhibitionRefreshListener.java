/*
 * Sets pageNumber, then calls loadExhibitions. Pulling down sets it to 1 so addDisplayData
 * replaces the list; scrolling to the end adds one so the next page is appended.
 */
package com.ixlelor.artgoer.business.me;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixlelor.artgoer.common.StickyListView;

/**
 * Pull down reloads the first page of the artist's exhibitions, scrolling to the end loads the next.
 */
class ArtistExhibitionRefreshListener implements PullToRefreshBase.OnRefreshListener<StickyListView> {
	final ArtistExhibitionFragment owner;

	ArtistExhibitionRefreshListener(ArtistExhibitionFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<StickyListView> refreshView) {
		owner.pageNumber = 1;
		owner.loadExhibitions();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<StickyListView> refreshView) {
		owner.pageNumber++;
		owner.loadExhibitions();
	}
}
