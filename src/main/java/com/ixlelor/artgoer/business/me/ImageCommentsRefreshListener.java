/*
 * Turns pull gestures into paging for ImageCommentsFragment: pulling down resets to page 1 and
 * reloads, and pulling up advances the page and requests it.
 */
package com.ixlelor.artgoer.business.me;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ImageCommentsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final ImageCommentsFragment owner;

	ImageCommentsRefreshListener(ImageCommentsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		owner.page = 1;
		owner.requestComments(true);
		// Turns load-more back on after a reset, because onDataLoaded switches it off once an
		// empty page has arrived.
		owner.pullListView.setHasMoreData(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		owner.page++;
		owner.requestComments(false);
	}
}
