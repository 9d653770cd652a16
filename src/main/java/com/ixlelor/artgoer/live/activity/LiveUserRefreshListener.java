/*
 * Drives paging of LiveUserActivity's replay grid: pull-down restarts at page 1, pull-up asks for
 * the next page.
 */
package com.ixlelor.artgoer.live.activity;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class LiveUserRefreshListener implements OnRefreshListener<GridViewWithHeaderAndFooter> {
	final LiveUserActivity activity;

	LiveUserRefreshListener(LiveUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
		// Re-enabling more data and resetting pageNo to 1 make the response handler treat the
		// reply as page 1 and redraw the header.
		activity.refreshList.setHasMoreData(true);

		activity.pageNo = 1;
		activity.loadReplays(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
		// pageNo is raised before the request, so after page 1 the next call asks for page 2.
		activity.pageNo++;
		activity.loadReplays(false);
	}
}
