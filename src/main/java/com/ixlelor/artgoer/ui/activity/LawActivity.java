/*
 * Shows the law page in a WebView with JavaScript on, under a title bar whose back button is a
 * LawBackClickListener. onCreate does everything in one pass: layout, title bar, then the page
 * load. It reads no intent extras, so the "type" a caller passes changes nothing.
 */
package com.ixlelor.artgoer.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.util.Constant;

/**
 * 艺术狗协议: the law page (Constant.httpUrl.artgoer_law) in a WebView. Opened with "type" 0 from
 * registration, 1 from a new crowdfunding project and 2 from a new crowdsourcing project; all read
 * the same page.
 */
public class LawActivity extends BaseArtActivity {

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the about screen's layout, which provides R.id.webView_about.
		setContentView(R.layout.act_about);
		BaseTitlebar titlebar = (BaseTitlebar) findViewById(R.id.title_bar);
		titlebar.setTitle(getResources().getString(R.string.law_title));
		titlebar.setLeftButton(R.drawable.btn_back, new LawBackClickListener(this));
		WebView webView = (WebView) findViewById(R.id.webView_about);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(Constant.httpUrl.artgoer_law);
	}
}
