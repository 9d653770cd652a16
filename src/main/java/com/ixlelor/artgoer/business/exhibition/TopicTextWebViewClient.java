/*
 * Overrides nothing, so every callback keeps the default WebViewClient behaviour for the topic
 * page.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.webkit.WebViewClient;

/**
 * Web view client of the topic page: with a client set, links in the page load in the same view
 * instead of leaving the app for a browser.
 */
class TopicTextWebViewClient extends WebViewClient {
	final TopicTextActivity activity;

	TopicTextWebViewClient(TopicTextActivity activity) {
		this.activity = activity;
	}
}
