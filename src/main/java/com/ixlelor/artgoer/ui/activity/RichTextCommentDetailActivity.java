/*
 * Shows one comment with its full reply thread and posts replies to it. onCreate reads the reply
 * target from the intent, the root comment from the application's extra store, and the send type,
 * then builds the title bar, list and adapter before requesting the comment detail. updateComments
 * fills the list, and parseReply appends a posted reply under the comment at index 0. On back, the
 * loaded counts and the newest three replies are copied onto the root comment object; onDestroy
 * then clears that extra.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.ArtGoerApplication;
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
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.artgoer.data.RichTextReplyModel;
import com.ixlelor.frame.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RichTextCommentDetailActivity extends BaseArtActivity implements ItemViewFactory {

	/**
	 * Reply target from the intent; its topic id, comment id, reply user id and name feed every
	 * URL and the input hint.
	 */
	ReplyTarget params;
	/**
	 * The object stored under the application extra "RichTextCommentModel"; onBackPressed writes
	 * fresh counts and replies into it in place.
	 */
	private RichTextCommentModel rootComment;
	
	public PullToRefreshListView pullListView;
	
	private TextView sendButton;
	EditText replyEditText;
	
	/**
	 * Holds the detailed comment at index 0; addReply and onBackPressed both read that slot.
	 */
	private List<RichTextCommentModel> comments;
	
	private EmptyViewListAdapter adapter;

	/**
	 * Set to 1 in onCreate and only passed to normalizePageIndex; nothing in this class advances
	 * it.
	 */
	int page;
	
	private ListView listView;
	
	/**
	 * 7 and 8 select their own reply endpoints sent by POST; any other value uses the topic
	 * comment reply endpoint sent by GET.
	 */
	private int sendType;
	

	/** 刷新评论列表 */
	void updateComments(RichTextCommentModel newCmtModel, boolean isFirstRequest) {
		// A first request replaces the list instead of appending, so a refresh does not show the
		// comment twice.
		if (isFirstRequest) {
			comments.clear();
		}
		// A null model leaves the list as it was but still redraws it.
		if(newCmtModel != null){
			comments.add(newCmtModel);
		}
		adapter.notifyDataSetChanged();
	}

	/** 添加一条新评论 */
	private void addReply(RichTextReplyModel reply) {
		// Expects the detailed comment at index 0 with a non-null replies list; the reply is
		// appended there, not inserted as its own row.
		RichTextCommentModel cmt = comments.get(0);
		if(cmt != null){
			cmt.replies.add(reply);
		}
		adapter.notifyDataSetChanged();
		// The input is cleared and the keyboard hidden only once a reply has been added.
		replyEditText.setText("");
		hideSoftKeyboard();
	}
	
	/******************************** 评论的网络数据请求  start **********************************/	
	/** 发送评论，发送成功直接show在输入框下方  */
	private void sendReply(String content){
		ApiRequestParams apiParams = new ApiRequestParams();		
		String url = null;
		// Types 7 and 8 share the POST path and CommentDetailLoadHandler; the logged line joins
		// the URL with the request parameters.
		if (sendType == 7 || sendType == 8) {
			if (sendType == 7) {
				url = apiParams.getCrowdfundingReplyUrl(params.topicCommentId, content, params.replyUserId.intValue());
			}else if (sendType == 8) {
				url = apiParams.getCommentReplyUrl(params.topicCommentId, content, params.replyUserId.intValue());
			}
			Logger.verbose("添加回复：" + url + "?" + apiParams.toString());
			HttpHelper.getClient().post(url, apiParams, new CommentDetailLoadHandler(this));
		}else {
			// The default path also needs the topic id, unlike the 7 and 8 endpoints.
			url = apiParams.getTopicCommentReplyUrl(params.topicId, params.topicCommentId, content, params.replyUserId.intValue());	
			Logger.verbose("添加回复：" + url + "?" + apiParams.toString());
			HttpHelper.getClient().get(url, apiParams, new RichTextDetailLoadHandler(this));
		}			
	}
	
	/** 加载评论详情 */
	void loadComments(boolean isFirstRequest) {
		// Builds the detail URL from the topic and comment ids and passes isFirstRequest on to the
		// handler so it can choose between replacing and appending.
		ApiRequestParams apiParams = new ApiRequestParams();		
		String url = apiParams.getTopicCommentDetailUrl(params.topicId, params.topicCommentId);
		apiParams.normalizePageIndex(page);
		
		HttpHelper.getClient().get(url, apiParams, new CommentDetailRefreshHandler(this, isFirstRequest));
	}
	/******************************** 评论的网络数据请求 end *********************************/
	
	/** 从传递的值中读取评论类型 */
	private void readSendType() {
		// Falls back to AnswerActivity.DEFAULT_SEND_TYPE when the intent carries no "sendType".
		sendType = getIntent().getIntExtra("sendType", AnswerActivity.DEFAULT_SEND_TYPE);
	}

	final void parseReply(String jsonString) {
		// The generic Type is needed so Gson builds a Response2 whose result is a
		// RichTextReplyModel; a raw class would lose the type argument.
		Type type = new ReplyResponseType(this).getType();
		Response2<RichTextReplyModel> resp = new Gson().fromJson(jsonString, type);
		addReply(resp.getResult());
	}
	
	/**
	 * 初始化view
	 */
	private void initViews() {
		sendButton = (TextView) findViewById(R.id.btn_send);
		replyEditText = (EditText) findViewById(R.id.reply_text);
		// Allows multi-line replies.
		replyEditText.setSingleLine(false);
		// 内容过滤器
		new EmojiFilter.TextChangedListener(this).attach(replyEditText);
		
		pullListView = (PullToRefreshListView) findViewById(R.id.itemlist);

		// Pull-up and scroll-to-bottom loading are both off; only pull-to-refresh remains.
		pullListView.setPullLoadEnabled(false);
		pullListView.setScrollLoadEnabled(false);
		listView = pullListView.getRefreshableView();
		// listview设置
		listView.setDivider(null);
		listView.setSelector(R.color.list_color);
		pullListView.setOnRefreshListener(new RichTextDetailRefreshListener(this));
		// 初始化适配器
		initAdapter();
		sendButton.setOnClickListener(new RichTextDetailLikeListener(this));
		// The hint names the user being replied to, taken from the reply target.
		replyEditText.setHint("回复 " + params.replyUserName);
		listView.setOnTouchListener(new RichTextDetailTouchListener(this));
	}

	final void submitReply() {
		// 得到留言框数据进行上传
		String content = replyEditText.getText().toString();
		// Whitespace-only input is refused with a toast; otherwise the untrimmed text is sent.
		if (content.trim().length() > 0) {
			sendReply(content);
		} else {
			ToastUtil.showToast(this, "请输入你要说的话");
		}
	}

	/**
	 * Reuses a recycled row through the helper stored in its tag, and inflates a new row only when
	 * none is given.
	 */
	@Override
	public View getItemView(int position, View view, ViewGroup parent, Object item) {
		RichTextCommentViewHelper helper = null;
		if(view == null){
			view = LayoutInflater.from(this).inflate(R.layout.item_comment_style_1, null, false);
			helper = new RichTextCommentViewHelper(this, view);
			view.setTag(helper);
		}else {
			helper = (RichTextCommentViewHelper) view.getTag();
		}
		// This screen shows every reply, while the list screen shows replies collapsed.
		helper.setShowAllReplies(true);
		helper.setReplyListener(new CommentDetailReplyItemListener(this));
		RichTextCommentModel data = (RichTextCommentModel) item;
		// Stamps the topic id onto the model before binding so the helper has it.
		data.topicId = params.topicId;
		helper.bind(data, sendType);
		helper.contentText.setOnClickListener(new ReplyHintClickListener(this, data));
		return view;
	}


	public void initTitleBar() {
		titleBar = (BaseTitlebar)this.findViewById(R.id.title_bar);
		titleBar.setTitle("回复");
		titleBar.setLeftButton(R.drawable.btn_back, new RichTextDetailBackListener(this));
	}

	public void initAdapter() {
		// The list is created here, so updateComments and addReply only work after initViews has
		// run.
		comments = new ArrayList<RichTextCommentModel>();
		adapter = new EmptyViewListAdapter(this, comments, this);
		listView.setAdapter(adapter);
	}

	/**
	 * Any failure while copying back, such as an empty list or a missing root comment, is caught
	 * and printed, so back navigation still happens.
	 */
	@Override
	public void onBackPressed() {
		try {
			RichTextCommentModel starterModel = comments.get(0);
			rootComment.praise = starterModel.praise;
			rootComment.replyNum = starterModel.replyNum;
			rootComment.goodTimes = starterModel.goodTimes;
			List<RichTextReplyModel> replies = starterModel.replies;
			// The root's replies are replaced, not appended, so going back twice does not
			// duplicate them; three or fewer loaded replies are copied whole.
			if(rootComment.replies == null){
				rootComment.replies = new ArrayList<RichTextReplyModel>();
			}else {
				rootComment.replies.clear();
			}
			// Keeps only the last three replies. For five loaded replies this takes subList(2, 5),
			// indexes 2 to 4.
			if(starterModel.replies.size() > 3) {
				replies = starterModel.replies.subList(starterModel.replies.size() - 3, starterModel.replies.size());
			}
			rootComment.replies.addAll(replies);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_richtext_comment_detail);
		
		// The reply target arrives as a Serializable under "RichTextCommentDetailActivity.Params".
		params = (ReplyTarget) getIntent().getSerializableExtra("RichTextCommentDetailActivity.Params");
		rootComment = (RichTextCommentModel) ArtGoerApplication.getInstance().getExtra("RichTextCommentModel");
				
		readSendType();
		page = 1;	
		
		initTitleBar();
		initViews();
	
		// The list is still empty here, so false acts the same as a first request.
		loadComments(false);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ArtGoerApplication.getInstance().putExtra("RichTextCommentModel", null);
	}
}
