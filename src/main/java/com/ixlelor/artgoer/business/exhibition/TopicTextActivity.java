/*
 * Shows a topic's text in a pull-to-refresh WebView, with a bottom bar that can open a share
 * popup. onCreate reads topicId and builds the bottom bar before the WebView, then posts
 * loadRunnable on handler 100 ms later. requestDetail asks for the detail of topicId with type 5
 * and no source table, and TopicDetailResponseHandler receives the reply. The touch, refresh and
 * page listeners are separate classes that hold this activity.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.TopicBottomBar;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.TopicDetailInfo;
import com.ixlelor.artgoer.ui.activity.JavaScriptObject;
import com.ixlelor.frame.util.ShareHelper;

public class TopicTextActivity extends BaseArtActivity {
	PullToRefreshWebView refreshWebView;
	WebView webView;
	StringBuffer buffer;
	/**
	 * Read from the "id" extra; 0 means none was given.
	 */
	int topicId;
	
	public TopicDetailInfo topicDetail;
	private View bottomView;
	TopicBottomBar bottomBar;
	
	private Runnable loadRunnable = new TopicTextLoadRunnable(this);
	
	@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_richtext_webview);
		
		initTitleBar();
		readIdFromIntent();
		initBottomView();
		initWebView();
		
		// Posted 100 ms later, so the load starts after onCreate has built the views.
		handler.postDelayed(loadRunnable, 100);
	}
	
	private void readIdFromIntent() {
		topicId = this.getIntent().getIntExtra("id", 0);
		
		if (topicId == 0) {
			// finish() only schedules the close, so the rest of onCreate still runs.
			finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is stopped and destroyed after super.onDestroy() returns.
		webView.stopLoading();
		webView.destroyDrawingCache();
		webView.destroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	public void initTitleBar() {
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle("");
		titleBar.setLeftButton(R.drawable.btn_back, new TopicTextBackListener(this));
	}
	
	private void loadDetail(String url, ApiRequestParams params, int type) {
		TopicDetailResponseHandler handler = new TopicDetailResponseHandler(this);
		HttpHelper.getClient().get(url, params, handler);
	}
	
	final void requestDetail() {
		ApiRequestParams params = new ApiRequestParams();
		int type = 5;
		// Type 5 with a null source table, unlike RichTextActivity, which requests type 4 with its
		// sourceTable.
		String getUrl = params.getSelectTopicDetailUrl(topicId, type, null);
		loadDetail(getUrl, params, 1);
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		refreshWebView = (PullToRefreshWebView) findViewById(R.id.webview);
		webView = refreshWebView.getRefreshableView();
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		
		WebSettings ws = webView.getSettings();
		
		ws.setJavaScriptEnabled(true);
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		ws.setBuiltInZoomControls(false);
		ws.setSupportZoom(false);
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
		// SINGLE_COLUMN fits the page content to the view width in one column.
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
		
		WebSettings setting = webView.getSettings();
		setting.setJavaScriptCanOpenWindowsAutomatically(true);
		
		// The "myobj" bridge is added only on API 17 and up, where page script can reach only
		// methods marked @JavascriptInterface.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.addJavascriptInterface(new JavaScriptObject(this), "myobj");
		}
		webView.setWebChromeClient(new WebChromeClient());
		
		webView.setOnTouchListener(new TopicTextTouchListener(this));
		
		refreshWebView
				.setOnRefreshListener(new TopicTextRefreshListener(this));
		webView.setWebViewClient(new TopicTextWebViewClient(this));
	}
	
	void initSharePopup() {
		// Needs bottomBar, which initBottomView sets in onCreate.
		bottomBar.showShare();
	}
	
	private void initBottomView() {
		bottomView = findViewById(R.id.bottom_view);
		bottomBar = new TopicBottomBar(this, bottomView);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Null means the request code does not belong to a share login, so the result is ignored.
		UMSsoHandler ssoHandler = ShareHelper.socialService.getConfig().getSsoHandler(requestCode);
		
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
}
