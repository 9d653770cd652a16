package com.ixlelor.artgoer.ui.fragment;

import com.huewu.pla.lib.internal.PLA_AbsListView;

class LikeListScrollListener implements com.huewu.pla.lib.internal.f {
	final LikeListFragment f;

	LikeListScrollListener(LikeListFragment f) {
		this.f = f;
	}

	@Override
	public void a(PLA_AbsListView view, int scrollState) {

	}

	@Override
	public void a(PLA_AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Loads the next page only when the last item is in view; hasMore is cleared first so
		// further scroll events cannot request the same page twice.
		if (f.hasMore) {
			if (totalItemCount > 3 && f.likedWorks.size() > 0
					&& (firstVisibleItem + visibleItemCount > f.likedWorks
							.size() + 1)) {
				f.hasMore = false;
				f.page++;
				f.loadLikes(f.getOtherUserId(), false);
			}
		}
	}

}
