/*
 * Pages the topic label list: pulling down resets pageIndex to 1, pulling up advances it, and each
 * then calls loadTopics(true) for the page now in pageIndex.
 */
package com.ixlelor.artgoer.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** 下拉刷新事件 */
class TopicLabelRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final TopicLabelByTuwenActivity activity;

	TopicLabelRefreshListener(TopicLabelByTuwenActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageIndex = 1;
		activity.loadTopics(true);
	}

	/** 上拉加载更多 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.pageIndex++;
		activity.loadTopics(true);
	}
}
