/*
 * Drives OrganizationDisplayFragment's paging. Pull-down starts over through loadGallery, while
 * pull-up only advances page and asks loadDisplays for more, to be appended (false).
 */
package com.ixlelor.artgoer.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down reloads the gallery and its exhibitions from page 1; pull-up asks for the next page.
 */
class ShowcaseRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final OrganizationDisplayFragment fragment;

	ShowcaseRefreshListener(OrganizationDisplayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// An earlier empty page may have switched paging off.
		fragment.page = 1;
		fragment.pullListView.setHasMoreData(true);
		// true marks a full reload; the pull-up path never fetches the gallery again.
		fragment.loadGallery(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// DisplayListResponseHandler steps this back if the page comes back empty.
		fragment.page++;
		// Example: page 2 becomes 3; an empty reply brings it back to 2.
		fragment.loadDisplays(false);
	}

}
