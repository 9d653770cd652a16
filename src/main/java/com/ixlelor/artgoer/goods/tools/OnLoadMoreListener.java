package com.ixlelor.artgoer.goods.tools;

/**
 * Told by GListView when the footer was pulled far enough (or tapped) to load the next page.
 */
public interface OnLoadMoreListener {
	public void onLoadMore();
}
