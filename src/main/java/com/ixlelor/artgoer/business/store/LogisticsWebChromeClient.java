/*
 * Watches page load progress in the logistics web view and hides the activity's empty layout once
 * progress reaches 100.
 */
package com.ixlelor.artgoer.business.store;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class LogisticsWebChromeClient extends WebChromeClient {

	final LogisticsDetailActivity activity;

	LogisticsWebChromeClient(LogisticsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// Only the exact value 100 triggers the hide; intermediate progress leaves the layout as
		// it is.
		if (newProgress == 100)
			activity.hideEmptyLayout();
	}
}
