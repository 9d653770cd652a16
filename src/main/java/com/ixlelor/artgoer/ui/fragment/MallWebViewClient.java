/*
 * WebView client for PointMallFragment's mall page. It hides loading when a page finishes and
 * shows the fragment's title bar only on the first page.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MallWebViewClient extends WebViewClient {
	final PointMallFragment fragment;

	MallWebViewClient(PointMallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		fragment.hideLoading();
		// With no back history the fragment's own title bar is shown; deeper pages hide it.
		if (!fragment.webView.canGoBack()) {
			fragment.titleBar.setVisibility(View.VISIBLE);
		} else {
			fragment.titleBar.setVisibility(View.GONE);
		}

	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Pages with SSL errors are cancelled rather than loaded.
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every link is loaded in the same WebView.
		fragment.webView.loadUrl(url);
		return super.shouldOverrideUrlLoading(view, url);
	}
}
