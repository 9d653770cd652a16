/*
 * Pull-to-refresh callbacks: pulling down reloads page 1, and pulling up asks for the next page.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixlelor.artgoer.common.StickyListView;

class ArtistRefreshListener implements
		PullToRefreshBase.OnRefreshListener<StickyListView> {

	final ArtistListFragment fragment;

	ArtistRefreshListener(ArtistListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<StickyListView> refreshView) {
		fragment.page = 1;
		fragment.requestArtists();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<StickyListView> refreshView) {
		// If this page fails or comes back empty, the response handler or showArtists steps page
		// back again.
		fragment.page += 1;
		fragment.requestArtists();
	}
}
