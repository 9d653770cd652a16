/*
 * Shows a Q&A topic as a header (question, description, participant count and a comment button)
 * above a two-column pull-to-refresh grid of answers. onCreate reads the ReportState passed in the
 * intent, picks the topic id from it, builds the title bar, the header and the grid, and then
 * sends the topic-detail request and the first answer-page request. Network results go to handler
 * objects that are given this activity. updateAnswers merges a page into the answers list, which
 * the adapter also reads, so every change to that list is followed by notifyDataSetChanged.
 * onResume also takes an answer left in the application extras and puts it first.
 */
package com.ixlelor.artgoer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.GridViewWithHeaderAndFooter;
import com.handmark.pulltorefresh.library.PullToRefreshGridViewWithHeaderAndFooter;
import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.RichTextCommentHolder;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.RichTextCommentModel;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.ui.popwindow.ShareDialog;
import com.ixlelor.frame.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class QAActivity extends BaseArtActivity implements ItemViewFactory{

    /**
     * Used in every request URL; taken from params.id when params.needSearch is set, otherwise
     * from the passed topic model.
     */
    private int topicId;
    
    /**
     * Backing list shared with answerAdapter; created in initAdapter, so it is null until onCreate
     * has run that.
     */
    private List<RichTextCommentModel> answers;
    
    /**
     * Page index sent with each answer-list request; starts at 1.
     */
    int page = 1;
    
    /**
     * Intent payload stored under "QAActivity.Params"; its model also supplies the topic id
     * stamped on every answer in getItemView.
     */
    ReportState params;

    TopicVoModel topic;
    
    PullToRefreshGridViewWithHeaderAndFooter pullToRefreshGrid;
    
    private GridViewWithHeaderAndFooter gridView;
    
    private EmptyViewListAdapter answerAdapter;
    
    private ImageView commentButton;

    private TextView questionView;
    
    private TextView descriptionView;
    
    private TextView countView;
    
    /**
     * Adds the show flag with & when the URL already has a query, otherwise with ?; for example
     * "a?x=1" gives "a?x=1&show=y" and "a" gives "a?show=y". Null or empty input gives "" rather
     * than a bare flag.
     */
    String appendShowParam(String url){
    	if(url == null || url.length() == 0){
    		return "";
    	}
    	
    	if(url.contains("?")){
    		return url + "&show=y";
    	}else{
    		return url + "?show=y";
    	}
    }

    String buildImageUrl(String url,int pix1,int pix2){
    	return url +"?/2/w/"+pix1+"/h/+"+pix2;
    }
    
    /**
     * Must run before the header is used, because fillHeader writes into the views found here;
     * with a null topic the header stays blank and the comment button gets no listener.
     */
    private void bindHeaderViews(View container){
    	questionView = (TextView) container.findViewById(R.id.question);
    	descriptionView = (TextView) container.findViewById(R.id.description);
    	countView = (TextView) container.findViewById(R.id.count);
    	commentButton = (ImageView)container.findViewById(R.id.btn_comment);
    	
    	fillHeader(topic);
    }
    
    void fillHeader(TopicVoModel topic){
    	if(topic != null){
    		questionView.setText(topic.topicName);
    		descriptionView.setText(topic.topicDesc);
    		// Converted to a string so setText receives text rather than a number.
    		countView.setText(""+topic.joinNum);
    		commentButton.setOnClickListener(new CommentClickListener(this));
    	}
    }
    
    /**
     * requestTopic uses this for the topic-detail call with page 1; the handler is given the
     * activity, page number, URL and params.
     */
    void loadAnswers(String url,ApiRequestParams params,int pageNo){
    	AnswersResponseHandler handler = new AnswersResponseHandler(this, pageNo, url, params);
    	HttpHelper.getClient().get(url, params, handler);
    }
    
    /**
     * clearOld empties the list first, for a refresh. A null or empty page turns off further
     * loading on the grid, and a null page adds nothing. The adapter is notified in every case, so
     * a list that was only cleared is still redrawn.
     */
    void updateAnswers(List<RichTextCommentModel> newAnswers,boolean clearOld){
    	if(clearOld){
    		answers.clear();
    	}
    	
    	if(newAnswers == null || newAnswers.size() == 0){
    		pullToRefreshGrid.setHasMoreData(false);
    	}

    	if(newAnswers != null){
			answers.addAll(newAnswers);
		}    
    	
    	answerAdapter.notifyDataSetChanged();
    }
    
    /**
     * Builds the comment-list URL for topicId and sends a GET for the current page; the callback
     * carries clearOld, so the result either replaces or extends answers.
     */
    void requestAnswers(boolean clearOld){
    	ApiRequestParams params = new ApiRequestParams();
    	final String url = params.getTopicCommentListUrl(topicId);
    	params.normalizePageIndex(page);

    	final AnswersRequestCallback callback = new AnswersRequestCallback(QAActivity.this, clearOld); 
		HttpHelper.getClient().get(url, params, callback);		
    }

    /**
     * Posts removal of the like for this topic and logs the full URL with its params; like sends
     * the same 0 second argument, so both calls target the same item.
     */
    final void cancelLike(){
    	ApiRequestParams params = new ApiRequestParams();
    	String url = params.getDeleteLikesTopicAndExhibitUrl(topicId,0);
    	Logger.err("喜欢取消:"+url + "?"+params.toString());

    	HttpHelper.getClient().post(url, params, new CancelLikeResponseHandler(QAActivity.this));	
    }
    
    final void like(){
    	ApiRequestParams params = new ApiRequestParams();
    	String url = params.getAddLikesTopicAndExhibitUrl(topicId,0);
    	Logger.err("喜欢:"+url + "?"+params.toString());
    	
    	HttpHelper.getClient().post(url, params, new LikeResponseHandler(QAActivity.this));
    }
    

    /**
     * Inflates the header and binds it before adding it to the grid, and assigns gridView, which
     * initAdapter needs, so this must run first.
     */
    private void initListView(){
		LayoutInflater inflater = LayoutInflater.from(this);
		View container = inflater.inflate(R.layout.item_qa_header, null, false);
		bindHeaderViews(container);

		pullToRefreshGrid = (PullToRefreshGridViewWithHeaderAndFooter) findViewById(R.id.itemlist);
		
		gridView = pullToRefreshGrid.getRefreshableView();
		gridView.addHeaderView(container);
		pullToRefreshGrid.setOnRefreshListener(new ListRefreshListener(this));
		// Pull-up loading is off and scroll loading is on, so the next page loads when the list
		// reaches the bottom rather than on a pull gesture.
		pullToRefreshGrid.setPullLoadEnabled(false);//禁用上拉加载
		pullToRefreshGrid.setScrollLoadEnabled(true);//启用自动滚动到底加载下一页
		gridView.setSelector(R.color.white);
		gridView.setVerticalScrollBarEnabled(false);
		gridView.setHorizontalScrollBarEnabled(false);
		gridView.setVerticalFadingEdgeEnabled(false);
		gridView.setScrollingCacheEnabled(false);
		gridView.setNumColumns(2);
	}
    
	private void initAdapter(){
		answers = new ArrayList<RichTextCommentModel>();
		// This activity is passed as the ItemViewFactory, so every cell is built by getItemView.
		answerAdapter = new EmptyViewListAdapter(this, answers, this);
		gridView.setAdapter(answerAdapter);
	}

	private void requestTopic(){
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getTopicDetailUrl(topicId);
		loadAnswers(url, params, 1);
	}
	
	/**
	 * Reuses convertView and the holder tagged on it when one is given; otherwise it inflates
	 * item_qa_answer and tags a new holder, so later calls can skip the lookup.
	 */
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent,
			Object item) {
    	RichTextCommentHolder itemHolder = null;
    	if(convertView == null){
    		LayoutInflater inflater = LayoutInflater.from(this);
    		convertView =  inflater.inflate(R.layout.item_qa_answer, null, false);
    		itemHolder = new RichTextCommentHolder(this, convertView);
    		convertView.setTag(itemHolder);
    	}else{
    		itemHolder = (RichTextCommentHolder) convertView.getTag();
    	}
		RichTextCommentModel model = (RichTextCommentModel)item;
		// Reads params.model, so the passed state must carry a model even when the topic id came
		// from params.id.
		model.topicId = params.model.id;
		itemHolder.bind(model);

    	return convertView;
	}

	private ShareDialog sharePopWindow;

	
	/**
	 * Builds a new dialog on each call and shows it at the bottom relative to commentButton, which
	 * only bindHeaderViews assigns.
	 */
	@SuppressWarnings("deprecation")
	public void showSharePopup(String content,String title,String url,String img){
		sharePopWindow = ShareDialog.create(this);
		sharePopWindow.setContent(content);
		sharePopWindow.setTitle(title);
		sharePopWindow.setUrl(url);
		sharePopWindow.setImageUrl(img);
		sharePopWindow.setShareCallback(new ShareCallbackListener(this));
		sharePopWindow.showAtBottom(commentButton);
	}

	public void initTitleBar(){
		titleBar = (BaseTitlebar)findViewById(R.id.title_bar);
		titleBar.setTitle("");
		titleBar.setLeftButton(R.drawable.btn_back,new BackClickListener(this));
		titleBar.setShareButton(R.drawable.btn_share, new QAShareClickListener(this));
		titleBar.setFavoriteButton(R.drawable.icon_favorite, new FavoriteClickListener(this));
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the sharing library's SSO handler for this request code finish a login; request
        // codes with no handler are ignored.
        UMSsoHandler ssoHandler = ShareHelper.shareService.getConfig().getSsoHandler(requestCode) ;
        if(ssoHandler != null){
           ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The extra must be present and be a ReportState, because the next line reads params.model
		// straight away.
		params = (ReportState) getIntent().getSerializableExtra("QAActivity.Params");
		topic = params.model;

		if(params.needSearch){
			topicId = params.id;
		}else{
			topicId = params.model.id;
		}

		setContentView(R.layout.act_qa);
		initTitleBar();
		
		initListView();
		initAdapter();
		// Both requests are sent at once; neither waits for the other.
		requestTopic();
		requestAnswers(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reading and then removing the extra makes it one-shot, so a returned answer is inserted
		// at the top only once even if onResume runs again.
		RichTextCommentModel answerModel = (RichTextCommentModel) ArtGoerApplication.getInstance().getExtra("AnswerActivity.RichTextCommentModel");
		ArtGoerApplication.getInstance().removeExtra((Object) "AnswerActivity.RichTextCommentModel");
		if(answerModel != null){
			answers.add(0, answerModel);
		}

		answerAdapter.notifyDataSetChanged();
	}
}
