/*
 * Turns pull-down into a first-page reload that allows more data again, and pull-up into loading
 * the next page of works.
 */
package com.ixlelor.artgoer.business.me;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MySpecialRefreshListener implements PullToRefreshBase.OnRefreshListener<GridViewWithHeaderAndFooter>
{
	final MySpecialActivity activity;
	
	
	
	MySpecialRefreshListener(MySpecialActivity activity)
	{
		this.activity = activity;
	}
	
	

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView)
	{
		activity.pageIndex = 1;
		activity.loadWorks(true);
		activity.refreshView.setHasMoreData(true);
	}



	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView)
	{
		// pageIndex is advanced before loadWorks(false) runs. MySpecialLoadHandler steps it back
		// if the load fails.
		activity.pageIndex++;
		activity.loadWorks(false);
	}
	
}
