/*
 * Builds the article address into a fresh activity.buffer, loads it into the WebView, then calls
 * requestDetail, so the page and its details are fetched together.
 */
package com.ixlelor.artgoer.business.exhibition;

import com.ixlelor.artgoer.core.util.Logger;

/**
 * Loads the article's page into the WebView: its marketingDesc address from the intent, or else the
 * page built from its id and scourceTable (as TopicTextLoadRunnable builds a topic's); keeps the
 * address in activity.buffer for a later pull-down reload, then requests the article's details.
 */
class UrlLoadTask implements Runnable {
	final RichTextActivity activity;

	UrlLoadTask(RichTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A new buffer on each run, so a second run does not append a second address onto the
		// first.
		activity.buffer = new StringBuffer();
		String url = activity.getMarketingDesc();
		if (url != null) {
			activity.buffer.append(url);
		} else {
			TopicTextLoadRunnable.appendPage(activity.buffer, activity.id, activity.sourceTable == null ? "" : activity.sourceTable);
		}
		Logger.verbose("加载的url:" + activity.buffer.toString());
		activity.webView.loadUrl(activity.buffer.toString());
		activity.requestDetail();
	}
}
