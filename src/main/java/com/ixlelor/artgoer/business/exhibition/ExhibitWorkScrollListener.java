/*
 * Starts the request for the next page when the user scrolls near the end of the works list.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.huewu.pla.lib.internal.PLA_AbsListView;
import com.huewu.pla.lib.internal.f;

class ExhibitWorkScrollListener implements f {

	final ExhibitWorkListFragment fragment;

	ExhibitWorkScrollListener(ExhibitWorkListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(PLA_AbsListView view, int firstVisibleItemRaw,
			int visibleItemCount, int totalItemCount) {

		int firstVisibleItem = firstVisibleItemRaw + 0;
		int lastVisiblePosition = firstVisibleItem + visibleItemCount;

		// With 20 items, first visible 15 and 8 visible, the last position is 23, which is above
		// 21, so page pageIndex+1 is requested. hasMore is cleared first to block repeat requests.
		if (fragment.hasMore
				&& totalItemCount > 3
				&& fragment.items.size() > 0
				&& lastVisiblePosition > (fragment.items.size() + 1)) {
			fragment.hasMore = false;
			fragment.pageIndex++;

			fragment.requestWorks(false);
		}

	}

	@Override
	public void a(PLA_AbsListView view, int scrollState) {

	}

}
