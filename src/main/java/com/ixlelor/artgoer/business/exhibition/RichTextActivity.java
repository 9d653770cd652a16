/*
 * Shows a topic detail inside a pull-to-refresh WebView, with a bottom bar for posting comments
 * and support for Umeng share login. onCreate reads the id and the source extras first, because
 * initWebView picks its WebViewClient from sourceType; it then builds the bottom bar and posts
 * delayedInitTask on handler. requestDetail stamps startTimeMillis and fetches the detail for id
 * with type 4 and sourceTable, and TopicResponseHandler receives the reply. sendComment posts the
 * reply box text to the comment URL for the same id and type.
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
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.TopicDetailInfo;
import com.ixlelor.artgoer.ui.activity.JavaScriptObject;
import com.ixlelor.frame.util.ShareHelper;
import com.ixlelor.frame.util.ToastUtil;

public class RichTextActivity extends BaseArtActivity {
	PullToRefreshWebView refreshWebView;
	WebView webView;
	StringBuffer buffer;
	/**
	 * Read from the "id" extra; 0 means none was given.
	 */
	int id;
	
	public TopicDetailInfo topicDetail;
	private View bottomView;
	TopicBottomBar bottomBar;
	String sourceType;
	long startTimeMillis;
	long endTimeMillis;
	String sourceTable;
	
	private Runnable delayedInitTask = new UrlLoadTask(this);
	
	@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_richtext_webview);
		initTitleBar();
		readIdFromIntent();
		readSourceTable();
		readSourceType();
		
		initWebView();
		initBottomView();
		// The task runs 100 ms later, after the views built above exist.
		handler.postDelayed(delayedInitTask, 100);
	}
	
	private void readIdFromIntent() {
		id = this.getIntent().getIntExtra("id", 0);
		// finish() only schedules the close, so the rest of onCreate still runs and the delayed
		// task is still posted.
		if (id == 0) {
			finish();
		}
	}
	
	private void readSourceTable() {
		// The extras are read under the keys "scourceTable" and "scourceType", and either one may
		// be null.
		sourceTable = this.getIntent().getStringExtra("scourceTable");
	}
	
	private void readSourceType() {
		sourceType = this.getIntent().getStringExtra("scourceType");
	}
	
	final String getMarketingDesc() {
		return this.getIntent().getStringExtra("marketingDesc");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		refreshWebView.removeAllViews();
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
		titleBar.setLeftButton(R.drawable.btn_back, new TopicBackClickListener(this));
		titleBar.getRightTextButton().setVisibility(View.VISIBLE);
		titleBar.getRightTextButton().setText("进入专题");
		titleBar.getRightTextButton().setOnClickListener(
				new TopicColumnClickListener(this));
	}
	
	private void loadDetail(String url, ApiRequestParams params, int type) {
		Logger.verbose("详细url:" + url + "?" + params.toString());
		TopicResponseHandler handler = new TopicResponseHandler(this);
		HttpHelper.getClient().get(url, params, handler);
	}
	
	private void postComment(String content) {
		
		ApiRequestParams params = new ApiRequestParams();
		// Comment type 4 is the same type that requestDetail uses for this id.
		String postUrl = params.getTopicAddCommentUrl(id, content, 4);
		Logger.verbose("发起评论：" + postUrl + "?" + params.toString());
		CommentPostHandler2 handler = new CommentPostHandler2(this);
		HttpHelper.getClient().post(postUrl, params, handler);
	}
	
	void sendComment(View view) {
		String content = bottomBar.replyInput.getText().toString();
		// Blank or whitespace-only text is refused with a toast; otherwise the untrimmed text is
		// sent.
		if (content.trim().length() > 0) {
			AnalyticsUtil.onEventByResId(this, R.string.um3_3_0_baidu_click_13);
			// The send view is made unclickable before posting, so further taps do not send the
			// comment again.
			view.setClickable(false);
			postComment(content);
		}
		else {
			ToastUtil.show(this, "请输入你要说的话");
		}
	}
	
	final void requestDetail() {
		startTimeMillis = System.currentTimeMillis();
		ApiRequestParams params = new ApiRequestParams();
		int type = 4;
		// sourceTable is null when the extra was missing, and it is passed on as is.
		String getUrl = params.getSelectTopicDetailUrl(id, type, sourceTable);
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
		// LOAD_NO_CACHE makes every page load go to the network.
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		ws.setBuiltInZoomControls(false);
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
		ws.setSupportZoom(false);
		webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
		
		WebSettings setting = webView.getSettings();
		setting.setJavaScriptCanOpenWindowsAutomatically(true);
		
		// The "myobj" bridge is added only on API 17 and up, where page script can reach only
		// methods marked @JavascriptInterface; older devices get no bridge.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.addJavascriptInterface(new JavaScriptObject(this), "myobj");
		}
		webView.setWebChromeClient(new WebChromeClient());
		// A sourceType of "1" builds the client with false; any other value, null included, builds
		// it with true.
		if (sourceType != null && sourceType.equals("1")) {
			webView.setWebViewClient(new RichTextWebViewClient(this, false));
		}
		else {
			webView.setWebViewClient(new RichTextWebViewClient(this, true));
		}
		
		webView.setOnTouchListener(new TopicTouchListener(this));
		
		refreshWebView.setOnRefreshListener(new TopicRefreshListener(this));
	}
	
	private void initBottomView() {
		bottomView = findViewById(R.id.bottom_view);
		bottomBar = new TopicBottomBar(this, bottomView);
		bottomBar.setSendClickListener(new TopicLoginClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Umeng returns the SSO handler for this request code; null means the result is not from a
		// share login, so it is ignored.
		UMSsoHandler ssoHandler = ShareHelper.socialService.getConfig().getSsoHandler(requestCode);
		
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
}
