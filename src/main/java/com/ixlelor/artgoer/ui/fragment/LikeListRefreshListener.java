/*
 * Pull-to-refresh handler for LikeListFragment.
 */
package com.ixlelor.artgoer.ui.fragment;

import com.ixlelor.frame.util.LoadListener;

class LikeListRefreshListener implements LoadListener {
	final LikeListFragment fragment;

	LikeListRefreshListener(LikeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefreshFinished() {
		// A refresh restarts from page 1 and passes true, so the loaded page replaces likedWorks.
		fragment.page = 1;
		fragment.loadLikes(fragment.getOtherUserId(), true);
	}

	@Override
	public void onRefresh() {
	}
}
