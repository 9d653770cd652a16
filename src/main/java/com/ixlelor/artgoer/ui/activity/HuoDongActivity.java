/*
 * Shows a campaign (topic) page in a WebView and drives its actions. onCreate reads a TopicExtra
 * from the "params" extra. With needSearch only the id is known, and nothing is shown until
 * search() runs. Otherwise the passed model's page loads at once and is still reloaded. Loads go
 * through reloadAction as GETs and enlisting goes through reloadRequest as POSTs; each handler
 * receives this activity, the retry count, the URL and the params.
 */
package com.ixlelor.artgoer.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.popwindow.ScreenWidthDialog;
import com.ixlelor.frame.util.ShareYoumeng;
import com.ixlelor.frame.util.ToastUtil;

/**
 * 活动页面: the campaign's page in a web view, with the join button that enlists the user, opens
 * the enlist form, or (for artists) the protocol before the works list.
 */
public class HuoDongActivity extends BaseArtActivity {

	/** The older navigator's name for the topic extra. */
	public static class Params extends TopicExtra {
		private static final long serialVersionUID = 1L;
	}

	/** 启动参数 */
	TopicExtra extra;

	/** 当前活动 */
	TopicVoModel topic;

	/** 活动文案地址 */
	String marketingDesc;

	WebView webView;

	/** 协议或提示弹窗 */
	ScreenWidthDialog popup;

	/** 从作品列表返回时重新加载活动 */
	boolean shouldRefresh;

	/** 拍照保存的文件名 */
	String photoFileName;

	/**
	 * Id used for every load: taken from extra.id when searching, otherwise from the passed
	 * model's id.
	 */
	private int topicId;

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// With needSearch there is no topic yet here, so the page stays blank until search() is
		// called with one.
		if (!extra.needSearch) {
			marketingDesc = topic.marketingDesc;
			webView.loadUrl(marketingDesc);
		}
	}

	public void initTitleBar() {
		titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
		titleBar.setTitle("");
		titleBar.setLeftButton(R.drawable.btn_back, new WebBackClickListener(this));
		titleBar.setShareButton(R.drawable.btn_share, new ActionClickListener(this));
		titleBar.setFavoriteButton(R.drawable.icon_favorite, null);
	}

	/** 加载活动 */
	private void loadTopic() {
		ApiRequestParams params = new ApiRequestParams();
		params.put("topicId", topicId);
		// The URL comes from ArtRequestParams, while topicId also travels in the query params.
		String url = new ArtRequestParams().getMarketingActivityUrl(topicId);
		// The handler is given a retry count of 2.
		reloadAction(url, params, 2);
	}

	final void reloadAction(String url, ApiRequestParams params, int retryCount) {
		HttpHelper.getClient().get(url, params, new TopicLoadHandler(this, retryCount, url, params));
	}

	final void reloadRequest(ApiRequestParams params, String url, int retryCount) {
		HttpHelper.getClient().post(url, params, new ActionStringHandler(this, retryCount, params, url));
	}

	/** 显示按编号加载到的活动 */
	final void search() {
		// Requires topic to be set. It also fills in the title, which initTitleBar left empty.
		titleBar.setTitle(topic.topicName);
		marketingDesc = topic.marketingDesc;
		webView.loadUrl(marketingDesc);
	}

	/** 0 活动介绍, 1 活动协议 */
	final void selectTab(int index) {
		// Any index other than 1 shows the marketing page, so 0 and unknown values behave the
		// same.
		webView.loadUrl(index == 1 ? topic.agreementUrl : marketingDesc);
	}

	final void share() {
		ShareYoumeng.shareContentImageUrl(this, topic.sharePic, topic.shareContent, topic.shareUrl, topic.shareTitle);
	}

	/** 直接报名: 以账号的姓名和手机号报名 */
	final void joinEnlist() {
		// Enlists with the account's stored name and mobile number, so no form is shown on this
		// path.
		UserInfoModel userInfo = UserInfoModel.getInstance();
		ApiRequestParams params = new ApiRequestParams();
		params.put("name", userInfo.getUserName());
		params.put("mobile", userInfo.getMobileNo());
		params.put("activityName", topic.topicName);
		params.put("activityId", topic.activityId);
		String url = params.getMarketingEnterUrl();
		// Uses the same retry count of 2 as loadTopic.
		reloadRequest(params, url, 2);
	}

	final void showMessage(String message) {
		ToastUtil.show(this, message);
	}

	/** 认证艺术家: 同意协议后选择参展作品 */
	final void openProtocol(View v) {
		// Each open replaces popup, so the field always holds the latest dialog, whether it is the
		// protocol or the hint.
		popup = new ScreenWidthDialog(this, R.layout.pop_huodong_protocol);
		popup.setClickListenerById(R.id.tonext, new ShowDetailClickListener(this));
		popup.showAtCenter(v);
	}

	/** 未认证: 提示先认证为艺术家 */
	final void openHint(View v) {
		popup = new ScreenWidthDialog(this, R.layout.pop_huodong_hint);
		popup.showAtCenter(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must be present under "params"; its needSearch flag decides whether topic is
		// set here or only after loading.
		extra = (TopicExtra) getIntent().getSerializableExtra("params");
		if (extra.needSearch) {
			topicId = extra.id;
		} else {
			topic = extra.model;
			topicId = topic.id;
		}
		setContentView(R.layout.act_huodong);
		initTitleBar();
		initWebView();
		findViewById(R.id.tab_agreement).setOnClickListener(new TabClickListener(this));
		findViewById(R.id.join).setOnClickListener(new JoinClickListener(this));
		// Loads even when a model was passed, so the shown data is refreshed from the server.
		loadTopic();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before loading, so one return triggers exactly one reload.
		if (shouldRefresh) {
			shouldRefresh = false;
			loadTopic();
		}
	}
}
