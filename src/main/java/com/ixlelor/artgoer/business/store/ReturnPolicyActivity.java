/*
 * Shows the return policy page in a WebView with JavaScript enabled. onCreate sets up the WebView
 * and title bar, shows the loading indicator, then loads the page and attaches PolicyChromeClient.
 */
package com.ixlelor.artgoer.business.store;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.util.Logger;

/**
 * 退货政策
 */
public class ReturnPolicyActivity extends BaseArtActivity {

	private WebView webView;

	private void initWebView() {
		webView = (WebView) findViewById(R.id.webView_mall);
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setSupportMultipleWindows(true);
		webView.setWebChromeClient(new WebChromeClient());
		// With a WebViewClient set, links clicked in the page open inside this WebView rather than
		// in an external browser.
		webView.setWebViewClient(new WebViewClient());
	}

	private void initTitleBar() {
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setVisibility(View.VISIBLE);
		titleBar.setTitle("退货政策");
		titleBar.setLeftButton(R.drawable.btn_back, new PolicyBackClickListener(this));
	}

	private void loadRulePage() {
		Logger.verbose("退货政策:  " + "http://api.shop.example:8084/store/return/rule.html");
		webView.loadUrl("http://api.shop.example:8084/store/return/rule.html");
		// Replaces the plain WebChromeClient set in initWebView, and is attached right after
		// loadUrl is called.
		webView.setWebChromeClient(new PolicyChromeClient(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fm_mall_point);
		initWebView();
		initTitleBar();
		showLoadingItem();
		loadRulePage();
	}

}
