/*
 * Maps pull gestures to gallery loads. Pull down restarts at page 1 and turns hasMoreData back on
 * after an empty page switched it off, while pull up asks for the next page. Only pull down passes
 * true as the first argument.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrganisationRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	OrganisationRefreshListener(OrganisationListActivity activity) {
		this.activity = activity;
	}

	final OrganisationListActivity activity;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageIndex = 1;
		activity.pullListView.setHasMoreData(true);
		activity.loadGalleries(true, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageIndex++;
		activity.loadGalleries(false, false);
	}
}
