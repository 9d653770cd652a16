/*
 * Drives FavoriteArticlesFragment's paging through its page field. Pull-down resets to page 1,
 * pull-up adds one, and both then call requestArticles(false).
 */
package com.ixlelor.artgoer.business.me;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down restarts the collected articles at page 1; scrolling to the bottom loads the next page.
 */
class PageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final FavoriteArticlesFragment fragment;

	PageRefreshListener(FavoriteArticlesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.page = 1;
		fragment.requestArticles(false);
		// Marking more data again lets pull-up load after an earlier end of list, since the list
		// restarts at page 1.
		fragment.pullListView.setHasMoreData(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.page++;
		fragment.requestArticles(false);
	}
}
