/*
 * Turns pull gestures on the topics list into page loads. Pulling down reloads page 1, which
 * replaces the list; pulling up requests the next page, which addTopics appends.
 */
package com.ixlelor.artgoer.business.me;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixlelor.artgoer.common.StickyListView;

class TopicRefreshListener implements PullToRefreshBase.OnRefreshListener<StickyListView> {
final ArtistTopicFragment owner;

TopicRefreshListener(final ArtistTopicFragment owner) {
	this.owner = owner;
}

@Override
public void onPullDownToRefresh(PullToRefreshBase<StickyListView> refreshView) {
	owner.pageNumber = 1;
	owner.loadTopics();
}

@Override
public void onPullUpToRefresh(PullToRefreshBase<StickyListView> refreshView) {
	owner.pageNumber++;
	owner.loadTopics();
}
}
