/*
 * Posted by startRefresh 500 ms after a LoadListener refresh begins; stopRefresh runs before
 * onRefreshFinished.
 */
package com.ixlelor.frame.util;

/**
 * Ends a refresh that a LoadListener started: hides the header, then lets the listener reload.
 */
class XMultRefreshFinisher implements Runnable {
	final XMultListView listView;

	XMultRefreshFinisher(XMultListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		listView.stopRefresh();
		// The listener is read again at run time, so one replaced or cleared since the refresh
		// began decides the call.
		if (listView.loadListener != null) {
			listView.loadListener.onRefreshFinished();
		}
	}
}
