/*
 * Turns pull-to-refresh gestures into loads on DisplayListFragment. Pulling down restarts at page
 * 1 and replaces the list, and pulling up advances pageIndex and appends the next page, both
 * without the progress indicator.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DisplayRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final DisplayListFragment fragment;

	DisplayRefreshListener(DisplayListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.resetPaging();
		fragment.pullList.setHasMoreData(true);
		fragment.loadDisplays(false,true);
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// If this page comes back empty, DisplaySearchHandler decrements pageIndex again.
		fragment.pageIndex++;
		fragment.pullList.setHasMoreData(true);
		fragment.loadDisplays(false,false);
	}

}
