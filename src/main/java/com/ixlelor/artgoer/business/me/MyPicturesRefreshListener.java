/*
 * Turns pull-down into a reload of the first page and pull-up into a request for the next page of
 * pictures.
 */
package com.ixlelor.artgoer.business.me;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyPicturesRefreshListener implements PullToRefreshBase.OnRefreshListener<GridViewWithHeaderAndFooter>
{
	final MyPicturesFragment	fragment;
	
	
	
	MyPicturesRefreshListener(MyPicturesFragment fragment)
	{
		this.fragment = fragment;
	}
	
	

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView)
	{
		fragment.pageNo = 1;
		fragment.requestPictures(true);
		fragment.refreshView.setHasMoreData(true);
	}

	

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView)
	{
		// pageNo is advanced before the call because requestPictures(false) sends its current
		// value, and showPictures steps it back on an empty page.
		fragment.pageNo++;
		fragment.requestPictures(false);
	}
}
