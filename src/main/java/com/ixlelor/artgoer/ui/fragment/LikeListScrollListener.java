/*
 * Loads the next page of liked works when scrolling reaches the end of the list.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.huewu.pla.lib.internal.PLA_AbsListView;

class LikeListScrollListener implements com.huewu.pla.lib.internal.f {
	final LikeListFragment fragment;

	LikeListScrollListener(LikeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(PLA_AbsListView view, int scrollState) {

	}

	@Override
	public void a(PLA_AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (fragment.hasMore) {
			if (totalItemCount > 3 && fragment.likedWorks.size() > 0
					&& (firstVisibleItem + visibleItemCount > fragment.likedWorks
							.size() + 1)) {
				// Clearing hasMore first stops repeat requests until onLikesLoaded sets it again;
				// with 10 works, firstVisibleItem 7 and 5 visible gives 12 > 11 and triggers a
				// load.
				fragment.hasMore = false;
				fragment.page++;
				fragment.loadLikes(fragment.getOtherUserId(), false);
			}
		}
	}

}
