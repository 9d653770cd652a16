/*
 * Drives paging of the topic search list. Pull-down returns to page 1, requests it and turns
 * more-data loading back on. Pull-up advances pageIndex and requests that page, which addTopics
 * then appends.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TopicRefreshListener2 implements PullToRefreshBase.OnRefreshListener<ListView> {

	final TopicSearchFragment fragment;

	TopicRefreshListener2(TopicSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

		fragment.pageIndex = 1;
		fragment.requestTopics(true);
		fragment.refreshList.setHasMoreData(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		fragment.pageIndex++;
		fragment.requestTopics(false);
	}

}
