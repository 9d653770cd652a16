/*
 * Drives paging for the pull-to-refresh artist list: pulling down resets to page 1, re-enables
 * loading more and reloads with refresh set, and pulling up moves to the next page and appends.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class ArtistListRefreshListener implements OnRefreshListener<ListView> {
	final ArtistListActivity activity;

	ArtistListRefreshListener(ArtistListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageIndex = 1;
		activity.listView.setHasMoreData(true);
		activity.loadUsers(true, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// pageIndex is bumped before loading, and the load handler steps it back when that page
		// fails or comes back empty.
		++activity.pageIndex;
		activity.loadUsers(false, false);
	}
}
