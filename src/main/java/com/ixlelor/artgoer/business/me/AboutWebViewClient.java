/*
 * Drives the WebView of the about screen. When a page finishes loading, it tells the owning
 * AboutActivity to hide its empty layout. Any load that reports an SSL error is cancelled. Page
 * start and URL-loading decisions fall through to the WebViewClient defaults.
 */
package com.ixlelor.artgoer.business.me;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AboutWebViewClient extends WebViewClient {
    final AboutActivity activity;

    AboutWebViewClient(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideEmptyLayout();
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // refuse pages whose certificate cannot be verified
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning the superclass answer keeps every link loading inside this same WebView.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
