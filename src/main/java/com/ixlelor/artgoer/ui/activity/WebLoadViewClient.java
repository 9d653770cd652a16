/*
 * Keeps page navigation inside the activity's web view. Each link is loaded in the same view, and
 * the empty layout is hidden once a page finishes. Pages whose certificate fails validation are
 * not shown.
 */
package com.ixlelor.artgoer.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebLoadViewClient extends WebViewClient {

    WebLoadViewClient(final WebLoadActivity activity) {
        super();
        this.activity = activity;
    }

    final WebLoadActivity activity;

    @Override
    public void onPageFinished(final WebView view, final String url) {
        this.activity.hideEmptyLayout();
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        handler.cancel(); // Refuse pages whose certificate fails validation
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Returning true tells the WebView that the host has handled the URL, since it is loaded
        // here explicitly.
        view.loadUrl(url);
        return true;
    }
}
