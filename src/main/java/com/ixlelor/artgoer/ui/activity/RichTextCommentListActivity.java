/*
 * Lists comments on one target and posts new ones. The target id and send type come from the
 * intent, and the send type picks the crowdfunding, generic or topic endpoints for both loading
 * and posting. A shared placeholder comment keeps the list from reaching the adapter empty: each
 * update removes it and adds it back only when nothing else is left, and getItemView draws it as
 * an invisible row. Pull-to-refresh and scroll loading are both enabled, and an empty page turns
 * further loading off.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.RichTextCommentViewHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.EmojiFilter;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RichTextCommentListActivity extends BaseArtActivity implements ItemViewFactory{
	
	public PullToRefreshListView pullListView;
	
	/**
	 * Read from the "id" extra, default 0; it is used in every URL and stamped onto each bound
	 * comment as its topic id.
	 */
	private int targetId;
	TextView sendButton;
	private EditText replyEditText;
	
	/** 评论列表 */
	private List<RichTextCommentModel> comments;
	/** 评论适配器 */
	private EmptyViewListAdapter adapter;
	
	/**
	 * Starts at 1 and is only normalized into the request here.
	 */
	int page; // 当前页数
	private ListView listView;
	/** 传递过来的评论类型 */
	int sendType; 
	
	/** 占位评论 */
	RichTextCommentModel placeholderComment = new RichTextCommentModel();


	/** 添加一条新评论 */
	void addComment(RichTextCommentModel comment) {
		// New comments go to the top; the placeholder is removed by identity, so a real comment
		// never sits beside it.
		comments.add(0, comment);
		comments.remove(placeholderComment);
		if (comments.size() == 0) {
			comments.add(placeholderComment);
		}
		adapter.notifyDataSetChanged();
		replyEditText.setText("");
		hideSoftKeyboard();
	}
	
	/** 请求网络，发送图文回顾评论，发送成功直接show在输入框下方 */
	private void sendComment(String content) {
		// Every send type posts through CommentPostHandler; only the URL builder differs.
		ApiRequestParams apiParams = new ApiRequestParams();
		String url = null;
		if (sendType == 7) {
			url = apiParams.getCrowdfundingCommentAddUrl(targetId, content);
		}else if(sendType == 8){
			url = apiParams.getCommentAddUrl(targetId, content, sendType);
		} else { // 普通评论
			url = apiParams.getTopicAddCommentUrl(targetId, content, sendType);
		}
		Logger.verbose("发起评论：" + url + "?" + apiParams.toString());
		HttpHelper.getClient().post(url, apiParams, new CommentPostHandler(this));
	}
	/** 刷新评论列表 */
	void updateComments(List<RichTextCommentModel> newComments, boolean isFirstRequest) {
		// Example: with [placeholder] showing and a first page of a and b, the list becomes
		// [placeholder, a, b] and then [a, b] once the placeholder is removed.
		if (isFirstRequest) {
			comments.clear();
		}
		// A null or empty page stops further scroll loading; nothing in this class turns it back
		// on.
		if (newComments == null || newComments.size() == 0) {
			pullListView.setHasMoreData(false);	
		}
		if (newComments != null) {
			comments.addAll(newComments);
		}
		// Removing before the size check means the placeholder never appears twice and only stays
		// when no real comment exists.
		comments.remove(placeholderComment);
		if (comments.size() == 0) {
			comments.add(placeholderComment);
		}
		adapter.notifyDataSetChanged();
	}
	/**
	 * 加载评论列表
	 */
	void loadComments(final boolean isFirstRequest) {
		// Uses the same send type mapping as sendComment, with a GET request.
		ApiRequestParams apiParams = new ApiRequestParams();
		String url = null;
		if (sendType == 7) {
			url = apiParams.getCrowdfundingCommentListUrl(targetId);
		}else if(sendType == 8){
			url = apiParams.getCommentListUrl(targetId, sendType);
		} else { // 普通评论
			url = apiParams.getTopicCommentListUrl(targetId);
		}
		apiParams.normalizePageIndex(page);
		Logger.verbose("数据评论url：" + url + "?" + apiParams.toString());
		HttpHelper.getClient().get(url, apiParams, new CommentListLoadHandler(this, isFirstRequest));
	}

	/**  从传递的值中读取评论类型 */
	private void readSendType() {
		// Same default as the detail screen when no "sendType" extra is given.
		sendType = getIntent().getIntExtra("sendType", AnswerActivity.DEFAULT_SEND_TYPE);
	}
	
	private void initViews() {
		sendButton = (TextView) findViewById(R.id.btn_send);
		replyEditText = (EditText) findViewById(R.id.reply_text);
		replyEditText.setSingleLine(false);
		// 内容过滤器
		new EmojiFilter.TextChangedListener(this).attach(replyEditText);

		pullListView = (PullToRefreshListView) findViewById(R.id.itemlist);
		// Pull-down refresh and scroll-to-bottom loading are on; pull-up loading is off.
		pullListView.setPullLoadEnabled(false);
		pullListView.setScrollLoadEnabled(true);
		pullListView.setPullRefreshEnabled(true);
		
		listView = pullListView.getRefreshableView();
		// listview设置
		listView.setDivider(null);
		listView.setSelector(R.color.list_color);
		pullListView.setOnRefreshListener(new CommentListRefreshListener(this));
		// 初始化适配器
		initAdapter();
		sendButton.setOnClickListener(new CommentListReplyClickListener(this));
		listView.setOnTouchListener(new CommentListTouchListener(this));
	}
	
	final void submitComment() {
		// 得到留言框数据进行上传
		String content = replyEditText.getText().toString();
		// Whitespace-only text is refused; anything else is sent untrimmed.
		if (content.trim().length() > 0) {
			sendComment(content);
		} else {
			ToastUtil.showToast(this, "请输入你要说的话");
		}
	}

	@Override
	public View getItemView(int position, View view, ViewGroup parent, Object item) {
		RichTextCommentViewHelper helper = null;
		if (view == null) {
			view = LayoutInflater.from(this).inflate(R.layout.item_comment_style_1, null, false);
			helper = new RichTextCommentViewHelper(this, view);
			view.setTag(helper);
		} else {
			helper = (RichTextCommentViewHelper) view.getTag();
		}

		RichTextCommentModel data = (RichTextCommentModel) item;
		// Compared by identity; the placeholder row keeps its space but is hidden and never bound.
		if(data == placeholderComment) {
			view.setVisibility(View.INVISIBLE);
		}else {
			// Rows are recycled, so visibility must be restored for a view that last showed the
			// placeholder.
			view.setVisibility(View.VISIBLE);
			// Replies are shown collapsed here.
			helper.setShowAllReplies(false);
			helper.setReplyListener(new CommentListItemListener(this));
			data.topicId = targetId;
			helper.bind(data, sendType);
		}
		return view;
	}

	public void initTitleBar() {
		titleBar = (BaseTitlebar)this.findViewById(R.id.title_bar);
		titleBar.setTitle("评论");
		titleBar.setLeftButton(R.drawable.btn_back, new CommentListBackListener(this));
	}

	public void initAdapter() {
		comments = new ArrayList<RichTextCommentModel>();
		adapter = new EmptyViewListAdapter(this, comments, this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_richtext_comment_list);
		
		targetId = getIntent().getIntExtra("id", 0);	
		readSendType();
		page = 1;
		initTitleBar();
		initViews();
		
		// The list is empty at this point, so false acts as a first load.
		loadComments(false);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Restores the placeholder rule each time the screen returns; it also runs right after
		// onCreate, so the placeholder shows until the first page arrives.
		comments.remove(placeholderComment);
		if (comments.size() == 0) {
			comments.add(placeholderComment);
		}
		adapter.notifyDataSetChanged();
	}
}
