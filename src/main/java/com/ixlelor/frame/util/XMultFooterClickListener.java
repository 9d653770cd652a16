/*
 * Footer click handler that calls startLoadMore, which ignores the tap while load-more is off or a
 * load is running.
 */
package com.ixlelor.frame.util;

import android.view.View;

/**
 * A tap on the load-more footer loads more, as pulling it up does.
 */
class XMultFooterClickListener implements View.OnClickListener {
	final XMultListView listView;

	XMultFooterClickListener(XMultListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
}
