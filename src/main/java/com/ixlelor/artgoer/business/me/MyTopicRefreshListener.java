/*
 * Turns pull-down into a first-page reload that allows more data again, and pull-up into the next
 * page.
 */
package com.ixlelor.artgoer.business.me;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyTopicRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
	final MyTopicActivity	activity;
	
	
	
	MyTopicRefreshListener(MyTopicActivity activity)
	{
		this.activity = activity;
	}
	
	

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		activity.page = 1;
		activity.loadTopics(true);
		activity.refreshView.setHasMoreData(true);
	}



	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		// page is advanced first so that loadTopics(false) sees the new page number.
		activity.page++;
		activity.loadTopics(false);
	}
	
}
