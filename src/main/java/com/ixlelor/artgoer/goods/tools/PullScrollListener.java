package com.ixlelor.artgoer.goods.tools;

import android.widget.AbsListView;

/**
 * A scroll listener of GListView that is also told each time the header or footer is pulled or
 * springs back.
 */
public interface PullScrollListener extends AbsListView.OnScrollListener {
	public void onPullScroll(GListView listView);
}
