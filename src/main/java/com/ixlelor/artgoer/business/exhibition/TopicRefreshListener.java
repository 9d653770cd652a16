/*
 * Reloads the page from the address UrlLoadTask stored in activity.buffer, then asks for the
 * details again.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down reloads the article's page and its details; pull-up does nothing.
 */
class TopicRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {
	final RichTextActivity activity;

	TopicRefreshListener(RichTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
		// Before UrlLoadTask has run, the buffer is null or empty, so only the details are
		// requested.
		if (activity.buffer != null && activity.buffer.length() > 0) {
			activity.webView.loadUrl(activity.buffer.toString());
		}
		activity.requestDetail();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {
	}
}
