/*
 * Shows a crowdfunding project's detail page inside a pull-to-refresh WebView, with an action bar
 * at the bottom, and forwards social-login results to the share SDK. onCreate sets up the title
 * bar, the WebView and the bottom bar in that order, because requestData comes last and must find
 * them ready. requestData fetches the detail for the "id" extra, and
 * CrowdfundDetailResponseHandler receives the reply. Page loading, touch, refresh and back
 * navigation are handled by separate listener classes, each given this activity. onDestroy tears
 * the WebView down after the base class's own teardown.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.CrowdfundingActionHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.CrowdfundingVoModel;
import com.ixlelor.frame.util.ShareHelper;

/**
 * 众筹详情
 */
public class CrowdfunDeatailActivity extends BaseArtActivity
{
	/** 控件*/
	private View bottomView;
	/** 底部浮动层*/
	CrowdfundingActionHolder bottomHelper;
	/** 下拉刷新组件*/
	PullToRefreshWebView webContainer;
	/** webview对象*/
	WebView webView;
	/** 当前众筹数据*/
	public CrowdfundingVoModel crowdfundingModel;
	
	/**
	 * 请求详情页数据
	 * @param url 详情url
	 * @param params 请求参数
	 * @param page 页码
	 */
	private void requestDetail(String url,ApiRequestParams params,int page)
	{
		// Logs the full request, then starts an asynchronous GET whose reply goes to
		// CrowdfundDetailResponseHandler.
		Logger.verbose("详细url:" + url + "?" + params.toString());
		CrowdfundDetailResponseHandler responseHandler = new CrowdfundDetailResponseHandler(this);
		HttpHelper.getClient().get(url, params, responseHandler);
	}
	
	/**
	 * 获取跳转的数据id
	 */
	private int getDetailId()
	{
		// A missing extra yields id 0.
		int id = getIntent().getIntExtra("id",0);
		return id;
	}
	
	/**
	 * 请求网络数据
	 */
	final void requestData()
	{
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getCrowdfundingDetailUrl(getDetailId());
		// Always requests page 1 of the detail.
		requestDetail(url,params,1);
	}
	
	/**
	 * 初始化webview
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView()
	{
		webContainer = (PullToRefreshWebView) findViewById(R.id.webview);
		webView = webContainer.getRefreshableView();
		webView.setHorizontalScrollBarEnabled(false);// 水平不显示
		webView.setVerticalScrollBarEnabled(false); // 垂直不显示
		WebSettings set = webView.getSettings();
		// JavaScript is enabled for the page's scripts; the matching lint warning is suppressed on
		// this method.
		set.setJavaScriptEnabled(true);// 打开JS
		// 取消缓存
		set.setCacheMode(WebSettings.LOAD_NO_CACHE);
		set.setBuiltInZoomControls(false);// 不启用手势
		// A wide viewport combined with overview mode scales the page to the screen width.
		set.setUseWideViewPort(true);// 打开屏幕自适应
		set.setLoadWithOverviewMode(true);
		set.setSupportZoom(false);
		webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebChromeClient(new WebChromeClient());// 上下文
		// The second argument, true, is handed to CrowdfundDetailWebViewClient.
		webView.setWebViewClient(new CrowdfundDetailWebViewClient(this,true));// 添加视图控制
		webView.setOnTouchListener(new CrowdfundDetailTouchListener(this));
		webContainer.setOnRefreshListener(new CrowdfundDetailRefreshListener(this));
	}
	
	/**
	 * 初始化底部浮动栏
	 */
	private void initBottomView()
	{
		bottomView = findViewById(R.id.bottom_view);
		// CrowdfundingActionHolder wraps the bottom bar and keeps a reference to this activity.
		bottomHelper = new CrowdfundingActionHolder(this,bottomView);
	}
	
	/**
	 * 初始化标题栏
	 */
	public void initTitleBar()
	{
		titleBar = (BaseTitlebar)findViewById(R.id.title_bar);
		// The title is left empty.
		titleBar.setTitle("");
		titleBar.setLeftButton(R.drawable.btn_back, new CrowdfundDetailBackListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Social login flows return through onActivityResult. The SSO handler is looked up by
		// requestCode, and null means the result belongs to some other request.
		UMSsoHandler ssoHandler = ShareHelper.shareService.getConfig().getSsoHandler(requestCode) ;
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}  
	}
	
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_crowdfun_webview);
		initTitleBar();
		initWebView();
		initBottomView();
		requestData();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Teardown order: detach the container's children, stop any load, drop the drawing cache,
		// then destroy the WebView.
		webContainer.removeAllViews();
		webView.stopLoading();
		webView.destroyDrawingCache();
		webView.destroy();
	}
	
	@Override
	protected void onResume()
	{
		// Does nothing beyond the base class.
		super.onResume();
	}

}
