package com.ixlelor.artgoer.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 介绍页面的网页视图：开启脚本，链接在本视图中打开
 */
public class ExtendedWebView extends WebView {

	public ExtendedWebView(Context context) {
		super(context);
		init();
	}

	public ExtendedWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient());
	}
}
