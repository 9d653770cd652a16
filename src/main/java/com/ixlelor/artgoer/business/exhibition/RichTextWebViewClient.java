/*
 * Controls loading in the rich-text WebView. Any page with an SSL error is not loaded, because the
 * handler is cancelled. When defaultUrlHandling is true, URL loading follows the base class. When
 * it is false, every URL is claimed by returning true, so the WebView doesn't navigate to it.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client
 */
class RichTextWebViewClient extends WebViewClient {

	final RichTextActivity activity;

	private boolean defaultUrlHandling = true;

	public RichTextWebViewClient(RichTextActivity activity,
			boolean defaultUrlHandling) {
		this.activity = activity;
		this.defaultUrlHandling = defaultUrlHandling;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		return (defaultUrlHandling) ? super.shouldOverrideUrlLoading(view, url)
				: true;
	}
}
