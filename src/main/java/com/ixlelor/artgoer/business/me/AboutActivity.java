/*
 * Shows a contact page in a WebView. onCreate sets the layout, adds a title bar with a back
 * button, and then has setupWebView configure the WebView and load a fixed remote page. The
 * loading indicator is shown before the load starts. Page events go to AboutWebViewClient, which
 * is given this activity.
 */
package com.ixlelor.artgoer.business.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;

public class AboutActivity extends BaseArtActivity{
	private WebView webView;
	
	public void initTitlebar(){
		String title = getResources().getString(R.string.contact_us);
		BaseTitlebar titlebar = (BaseTitlebar) findViewById(R.id.title_bar);
		titlebar.setTitle(title);
		titlebar.setLeftButton(R.drawable.btn_back, new AboutBackListener(this));
	}
	
	/**
	 * JavaScript and multiple windows are turned on, local file access is turned off, and the
	 * annotation silences the warning about enabling JavaScript.
	 */
	@SuppressLint("SetJavaScriptEnabled") 
	private void setupWebView(){
		webView = (WebView) findViewById(R.id.webView_about);
		WebSettings settings = this.webView.getSettings();
		settings.setAllowFileAccess(false);
		settings.setJavaScriptEnabled(true);
		settings.setSupportMultipleWindows(true);
		
		showLoadingItem();
		webView.loadUrl("http://app-site.example/about.html");
		webView.setWebViewClient(new AboutWebViewClient(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_about);
		
		initTitlebar();
		
		setupWebView();
	}
}
