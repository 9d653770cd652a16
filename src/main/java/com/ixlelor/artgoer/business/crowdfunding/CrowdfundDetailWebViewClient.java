/*
 * Supplies the WebViewClient for the crowdfunding detail page. URL loading and page start and
 * finish callbacks only defer to the default behaviour, and any SSL certificate error stops the
 * page load.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView中的客户端实现
 *
 */
class CrowdfundDetailWebViewClient extends WebViewClient {
	
	final CrowdfunDeatailActivity activity;
	private boolean enableFlag = true;
	
	public CrowdfundDetailWebViewClient (CrowdfunDeatailActivity activity, boolean enableFlag) {
		this.activity = activity;
		this.enableFlag = enableFlag;
	}

	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	// The default returns false, so the WebView loads clicked links itself instead of handing
    	// them to another app.
    	return super.shouldOverrideUrlLoading(view, url);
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

		// 证书校验失败时终止加载
		handler.cancel();
	}
}
