package com.ixlelor.frame.util;

/**
 * Listener of an XMultListView pull-to-refresh that the list ends by itself: onRefresh when the
 * header is released, onRefreshFinished once the list has shown the refresh and hidden its
 * header again, which is when the listener reloads.
 */
public interface LoadListener {
	void onRefresh();

	void onRefreshFinished();
}
