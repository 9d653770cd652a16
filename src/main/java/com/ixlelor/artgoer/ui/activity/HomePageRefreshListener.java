/*
 * Maps pull gestures on the home page list to topic loads. Pulling down restarts at page 1, and
 * pulling up raises pageIndex by one before loadTopics runs; for example, from page 2 it asks for
 * page 3.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomePageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	HomePageRefreshListener(OrganizationHomePageActivity activity) {
		this.activity = activity;
	}

	final OrganizationHomePageActivity activity;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageIndex = 1;
		activity.loadTopics(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageIndex++;
		activity.loadTopics(true);
	}
}
