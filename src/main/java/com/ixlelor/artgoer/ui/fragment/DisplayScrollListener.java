/*
 * Watches list scrolling for DisplayListFragment: when scrolling stops with the list scrolled less
 * than the title bar's height while titleHidden is set, it clears that flag. Other scroll events
 * do nothing.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.widget.AbsListView;

class DisplayScrollListener implements AbsListView.OnScrollListener {

	final DisplayListFragment fragment;

	DisplayScrollListener(DisplayListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			if (fragment.getListScrollY(fragment.listView) < fragment.titleBar.getHeight() && fragment.titleHidden) {
				fragment.titleHidden = !fragment.titleHidden;
			}
			break;
		}
	}

}
