/*
 * Pull listener for the topic list: pulling down resets pageIndex to 1 and reloads, and pulling up
 * increments it before loading, so each request asks for the page the fragment now holds.
 */
package com.ixlelor.artgoer.business.found;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TopicRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final TopicListFragment2 owner;
	
	TopicRefreshListener(TopicListFragment2 owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		owner.pageIndex = 1;
		owner.loadTopics(true);
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		owner.pageIndex++;
		owner.loadTopics(false);
	}
	
}
