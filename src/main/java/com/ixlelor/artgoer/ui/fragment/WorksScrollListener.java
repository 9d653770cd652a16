/*
 * Triggers next-page loading for WorksListFragment once the grid is scrolled to its end; scroll
 * state changes are ignored.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.huewu.pla.lib.internal.PLA_AbsListView;

class WorksScrollListener implements PLA_AbsListView.OnScrollListener {

	final WorksListFragment fragment;

	WorksScrollListener(WorksListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 滚动到列表末尾时加载下一页
		if (!fragment.noMoreData && totalItemCount > 2 && fragment.works.size() > 0
				&& firstVisibleItem + visibleItemCount > fragment.works.size() + 1) {
			// The flag is set before the request so later scroll events do not trigger it again.
			// For example, 20 works with the first visible at 15 and 7 visible gives 15 + 7 = 22,
			// which is more than 21, so the next page loads.
			fragment.noMoreData = true;
			fragment.pageIndex++;
			fragment.loadWorks(false);
		}
	}

}
