/*
 * Shows a topic's rich-text page: its marketingDesc URL loaded in a WebView, a list of recommended
 * topics, and comments drawn as plain views in a LinearLayout with a reply box below. onCreate
 * reads the RichTextCommentState stored under "params", picks topicId, sets up the title bar, the
 * WebView and the other views in that order, then requests the topic details and the first comment
 * page. The comments list keeps one invisible placeholder entry whenever it has no real comments.
 * Every path that changes the list removes the placeholder, re-adds it only if the list is empty,
 * and then calls refreshCommentViews, which rebuilds every row.
 */
package com.ixlelor.artgoer.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.RichTextCommentViewHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.EmojiFilter;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.ui.popwindow.ShareDialog;
import com.ixlelor.frame.util.ShareHelper;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** 图文评论 */
public class RichTextCommentActivity extends BaseArtActivity{

    /** 当前特辑 */
    public TopicVoModel topic;
          
    /** 主题ID */
	private int topicId;
	
	/** 评论列表 */
	private List<RichTextCommentModel> comments;
	
    /** 回复内容编辑框 */ 
	private EditText replyEdit;     

	/** 公用参数 */
	RichTextCommentState params;
	
	/** 评论页码 */
	private int page;
	
	 /**
	  * Adds show=y with & if the URL already has a query, otherwise with ?; null or empty input
	  * gives "".
	  */
	 String appendShowParam(String url){
    	if(url == null || url.length() == 0){
    		return "";
    	}
    	
    	if(url.contains("?")){
    		return url + "&show=y";
    	}
    	
   		return url + "?show=y";
    }
    String buildImageUrl(String url,int pix1,int pix2){
    	return url +"?/2/w/"+pix1+"/h/+"+pix2;
    }
    /**
     * Loads the topic picture with a suffix asking for a 300 by 180 image, sets the title, and
     * gives the row a listener that carries the model.
     */
    private void bindRecommend(View recommendView,TopicVoModel model){
    	//图片
		ImageView img = (ImageView) recommendView.findViewById(R.id.img);//获取item中的组件
		
		ImageLoader.getInstance().displayImage(model.topicPic+"?imageView2/5/w/300/h/180", img, ArtGoerApplication.getRgbDisplayOptions(), null);

		//标题
    	TextView title = (TextView) recommendView.findViewById(R.id.title);
    	title.setText(model.topicName);
    	
    	recommendView.setOnClickListener(new RecommendClickListener(this, model));
    }
    /**
     * Puts the new comment first and drops the placeholder. The list is then non-empty, so the
     * placeholder comes back only if the comment passed in was the placeholder itself. Then the
     * rows are rebuilt, the reply box is cleared and the keyboard is hidden.
     */
    void addComment(RichTextCommentModel comment){
    	comments.add(0, comment);
    	comments.remove(placeholderComment);
    	if(comments.size() == 0){
    		comments.add(placeholderComment);
    	}
	    refreshCommentViews(); 
	    replyEdit.setText("");
	    hideSoftKeyboard();
    }

	/**
	 * requestTopic uses this for the topic-detail call with page 1; the handler is given the
	 * activity, page, URL and params.
	 */
	void loadComments(String url,ApiRequestParams params,int pageNo){
		RichTextReloadHandler handler = new RichTextReloadHandler(this, pageNo, url,
				params);
		HttpHelper.getClient().get(url, params, handler);
	}

	/** 获取该图文评论列表 */
	 private void requestComments(boolean clearOld){
			// Requests the current page of the rich-text comment list; the handler receives
			// clearOld so the result either replaces or extends comments.
			ApiRequestParams params = new ApiRequestParams();
			String url = params.getSpecialGraphicCommentUrl(topicId);
			params.normalizePageIndex(page);
			
			HttpHelper.getClient().get(url, params, new TopicListHandler(this, clearOld));
			
	}
	

	/** 更新评论列表 */
	final void updateComments(List<RichTextCommentModel> newComments, boolean clearOld) {
		// clearOld empties the list first, and a null page adds nothing. The placeholder is
		// removed and re-added only when no real comments remain, so it never sits beside real
		// comments.
		if (clearOld) {
			comments.clear();
		}

		if (newComments != null && newComments.size() == 0) {
		}

		if (newComments != null) {
			comments.addAll(newComments);
		}

		comments.remove(placeholderComment);
		if (comments.size() == 0) {
			comments.add(placeholderComment);
		}

		refreshCommentViews();
	}
	   
	/** 请求主题数据 */
	private void requestTopic(){
		// Sends the topic-detail request through loadComments, separately from the comment-list
		// request.
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getTopicDetailUrl(topicId);
		loadComments(url, params, 1);
	}
	

	/**
	 * Shows the topic's full text; set up in initWebView.
	 */
	WebView webView;
	/**
	 * Assigned in initWebView and given a touch listener in initViews, so initWebView must run
	 * first.
	 */
	private ScrollView scrollView;

	/** 初始化全文显示WebView */
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView(){
		// Turns JavaScript on, the cache off and zoom controls off, and never over-scrolls.
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setBuiltInZoomControls(false);
		webView.setOverScrollMode(View.OVER_SCROLL_NEVER);// 禁止过度滚动

		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// The "myobj" bridge is added only on JELLY_BEAN_MR1 (API 17) and later; older devices get
		// no bridge.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.addJavascriptInterface(new JavaScriptObject(this), "myobj");
		}
		
		// A page is loaded only when the passed model is used directly; with needSearch set the
		// WebView stays empty here.
		if(!params.needSearch){
			webView.loadUrl(params.model.marketingDesc);
		}
		scrollView  = (ScrollView) findViewById(R.id.myscrollview);
		webView.setOnTouchListener(new RichTextNoopTouchListener(this));
	}



	/**
	 * Posts the text together with AnswerActivity.INITIAL_SEND_TYPE; the handler is given this
	 * activity.
	 */
	private void postComment(String desc){
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getTopicAddCommentUrl(topicId, desc, AnswerActivity.INITIAL_SEND_TYPE);
		HttpHelper.getClient().post(url, params, new RichTextDetailHandler(this));

	}

	/**
	 * Clears the layout and inflates one row per entry. The placeholder row is INVISIBLE, so it
	 * keeps its space but shows nothing. Real rows get a reply listener and the current topicId
	 * before binding.
	 */
	private void refreshCommentViews() {
		commentsLayout.removeAllViews();

		for (RichTextCommentModel comment : comments) {

			LayoutInflater inflater = LayoutInflater.from(this);
			View commentView = inflater.inflate(R.layout.item_comment_style_1, null, false);
			
			RichTextCommentViewHelper helper = new RichTextCommentViewHelper(this, commentView);
			if (comment == placeholderComment) {
				commentView.setVisibility(View.INVISIBLE);
			} else {
				commentView.setVisibility(View.VISIBLE);
				helper.setKeepReplies(false);
				helper.setReplyListener(new RichTextReplyClickListener(this));
			
				comment.topicId = topicId;

				helper.bind(comment, 5);
			}
			commentsLayout.addView(commentView);
		}
		
		// GONE only when the list holds no entries, not even the placeholder.
		if (comments.size() == 0) {
			commentsLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Sentinel kept in comments when there are no real comments; refreshCommentViews recognises it
	 * by reference.
	 */
	RichTextCommentModel placeholderComment = new RichTextCommentModel();
	
	/**
	 * Posts removal of the like for topicId and logs the URL; like uses the same 0 second
	 * argument.
	 */
	final void cancelLike() {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getDeleteLikesTopicAndExhibitUrl(topicId, 0);
		Logger.err("喜欢取消:" + url + "?" + params.toString());
		HttpHelper.getClient().post(url, params, new RichTextUnlikeHandler(this));
	}

	/** 发起添加喜欢请求 */
	final void like() {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getAddLikesTopicAndExhibitUrl(topicId, 0);
		Logger.err("喜欢:" + url + "?" + params.toString());
		HttpHelper.getClient().post(url, params, new RichTextLikeHandler(this));
	}
	
	TextView sendButton;

	/** 推荐的专题列表 */
	private List<TopicVoModel> recommendTopics;

	private  LinearLayout recommendLayout;
	private  LinearLayout commentsLayout;

	/**
	 * Makes the reply box multi-line with an emoji filter attached, and wires the send button and
	 * the scroll view. It needs scrollView from initWebView.
	 */
	private void initViews(){
		sendButton = (TextView) findViewById(R.id.btn_send);
		replyEdit = (EditText) findViewById(R.id.reply_text);
		replyEdit.setSingleLine(false);
		EmojiFilter.TextChangedListener textWatcher = new EmojiFilter.TextChangedListener(this);
		textWatcher.attach(replyEdit);
		 
		findViewById(R.id.cmore).setOnClickListener(new RichTextNoopClickListener(this));
		
		recommendLayout = (LinearLayout) findViewById(R.id.rtlist);
		commentsLayout = (LinearLayout) findViewById(R.id.mycomment);
		
		sendButton.setOnClickListener(new RichTextLoginClickListener(this));
		scrollView.setOnTouchListener(new RichTextTouchListener(this));
	}
	/**
	 * Text that is empty once trimmed is rejected with a toast; otherwise the untrimmed text is
	 * posted.
	 */
	final void sendComment(){
		String comment = replyEdit.getText().toString();
		if(comment.trim().length() > 0){
			postComment(comment);
		}else{
			ToastUtil.show(RichTextCommentActivity.this, "请输入你要说的话");
		}
		
	}
	public void onTopicSelected(TopicVoModel model) {
	}

	private ShareDialog sharePopWindow;

	/**
	 * Builds a new dialog on each call and shows it at the bottom relative to sendButton, which
	 * initViews assigns.
	 */
	@SuppressWarnings("deprecation")
	public void showSharePopup(String content, String title, String url, String img) {
		sharePopWindow = ShareDialog.create(this);
		sharePopWindow.setContent(content);
		sharePopWindow.setTitle(title);
		sharePopWindow.setUrl(url);
		sharePopWindow.setImageUrl(img);
		sharePopWindow.setShareCallback(new RichTextEmptyCallback(this));
		sharePopWindow.showAtBottom(sendButton);
	}

	public void initTitleBar(){
		titleBar = (BaseTitlebar)findViewById(R.id.title_bar);
		titleBar.setTitle("");
		titleBar.setLeftButton(R.drawable.btn_back, new RichTextBackListener(this));
		titleBar.setShareButton(R.drawable.btn_share, new RichTextShareListener(this));
		titleBar.setFavoriteButton(R.drawable.icon_favorite, new RichTextFavoriteListener(this));
	}
	
	/**
	 * 显示推荐的专题列表
	 */
	public void showRecommend(List<TopicVoModel> rtopuc, boolean clearold){

		// Replaces both the stored list and the rows with rtopuc, inflating one row per topic.
		recommendTopics.clear();
		recommendTopics.addAll(rtopuc);
		recommendLayout.removeAllViews();
		
		for(TopicVoModel model : rtopuc){
			final View recommendView = getLayoutInflater().inflate(R.layout.item_recommend_richtext, null, false);
			bindRecommend(recommendView, model);
			recommendLayout.addView(recommendView);
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the sharing library's SSO handler for this request code finish a login; codes with
        // no handler are ignored.
        UMSsoHandler ssoHandler = ShareHelper.shareService.getConfig().getSsoHandler(requestCode) ;
        if(ssoHandler != null){
           ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
    
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_richtext_comment);
		// The lists are created before any request is sent, so handlers and onResume never see
		// them null.
		comments = new ArrayList<RichTextCommentModel>();
		// The extra must be present, because the next lines read params.needSearch and
		// params.model.
		params = (RichTextCommentState)getIntent().getSerializableExtra("params");
		recommendTopics = new ArrayList<TopicVoModel>();
		if(params.needSearch){
			topicId = params.id;
		}else{
			topicId = params.model.id;
		}
		page = 1;
		initTitleBar();
		// initWebView must come before initViews, because initViews uses the scrollView found
		// there.
		initWebView();
		initViews();
		requestTopic();
		requestComments(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-applies the placeholder rule and rebuilds all rows each time the screen returns to
		// the front.
		comments.remove(placeholderComment);
		if(comments.size() == 0){
			comments.add(placeholderComment);
		}
		refreshCommentViews();
	}
}
