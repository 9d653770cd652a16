package com.ixlelor.artgoer.business.exhibition;

import com.ixlelor.artgoer.core.util.Logger;

/**
 * Loads the article's page (its marketingDesc address from the intent) into the WebView, keeps the
 * address in activity.buffer for a later pull-down reload, then requests the article's details.
 */
class UrlLoadTask implements Runnable {
	final RichTextActivity activity;

	UrlLoadTask(RichTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.buffer = new StringBuffer();
		String url = activity.getMarketingDesc();
		if (url != null) {
			activity.buffer.append(url);
			Logger.verbose("加载的url:" + url);
			activity.webView.loadUrl(url);
		}
		activity.requestDetail();
	}
}
