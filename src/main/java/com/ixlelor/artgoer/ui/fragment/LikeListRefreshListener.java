package com.ixlelor.artgoer.ui.fragment;

import com.ixlelor.frame.util.LoadListener;

class LikeListRefreshListener implements LoadListener {
	final LikeListFragment f;

	LikeListRefreshListener(LikeListFragment f) {
		this.f = f;
	}

	@Override
	public void onRefreshFinished() {
		// A pull-to-refresh starts again from page 1 and replaces the list.
		f.page = 1;
		f.loadLikes(f.getOtherUserId(), true);
	}

	@Override
	public void onRefresh() {
	}
}
