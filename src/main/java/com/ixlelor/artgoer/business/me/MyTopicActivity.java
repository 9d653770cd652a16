/*
 * Lists the topics a user started, with scroll-to-load paging and, on the owner's own page, a
 * delete control on each row. initViews sets the title and list and sends the first load.
 * initAdapter binds the topics list to an EmptyViewListAdapter whose rows come from getItemView,
 * and bindListeners adds the item click listener. page is the page to request and is shared by
 * loadTopics and showTopics. deleteTopic posts a delete for one topic, and onDeleted removes a row
 * by position.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.OnCommentDeletedListener;
import com.ixlelor.artgoer.business.viewhelper.TopicViewHolder4;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.popwindow.ScreenWidthDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 		我发起的话题页面
 * 
 */
public class MyTopicActivity extends BaseArtActivity implements OnCommentDeletedListener,
        ItemViewFactory {

    PullToRefreshListView refreshView;
    private ListView listView;
    EmptyViewListAdapter adapter;
    List<TopicSecondModel> topics;
    ScreenWidthDialog popWindow;

    /**
     * The page to request. It starts at 1, which showTopics treats as a fresh list.
     */
    int page = 1;

    void deleteTopic(final View view, final TopicSecondModel model) {
    	ApiRequestParams params = new ApiRequestParams();
    	// model.id must be non-null, since it is unboxed here; the second argument is passed as 0.
    	String url = params.getDelTopicUrl(model.id.intValue(), 0);
    	Logger.verbose("专题删除url" + url + "?" + params.toString());
    	
    	MyTopicDeleteHandler deleteHandler = new MyTopicDeleteHandler(this, view, model);
        // Unlike loads, the delete goes out as a POST, and its handler also receives the row view
        // and the model.
        HttpHelper.getClient().post(url, params, deleteHandler);
    }

    private void bindDeleteListener(final TopicViewHolder4 holder, final TopicSecondModel model) {
        holder.setDeleteListener(new MyTopicDeleteClickListener(this, model));
    }

    /**
     * Page 1 replaces the list and later pages append. A null or empty result steps page back by
     * one with a floor of 1; for example, 2 becomes 1. It then shows the empty view if nothing is
     * listed, or stops load-more otherwise.
     */
    void showTopics(List<TopicSecondModel> topics) {
        if (topics != null) {
            if (page == 1) {
                this.topics.clear();
            }
            this.topics.addAll(topics);
            adapter.notifyDataSetChanged();
        }

        if (topics == null || topics.size() == 0) {
            page = page > 1 ? page - 1 : 1;
            if (this.topics.size() == 0) {
                showDefaultEmptyView();
            } else {
                refreshView.setHasMoreData(false);
            }
        }
    }

    void loadTopics(boolean append) {
    	ApiRequestParams params = new ApiRequestParams();
    	String url = params.getShowUserPublishTopicUrl(getPageUserId());
    	// page is written into the params, so its value at call time decides which page is
    	// fetched.
    	params.normalizePageIndex(page);
    	Logger.verbose("发起的话题：" + url + "?" + params.toString());
    	
    	MyTopicLoadHandler loadHandler = new MyTopicLoadHandler(this);
        HttpHelper.getClient().get(url, params, loadHandler);
    }

    private void initViews() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        if (UserInfoModel.getInstance().isLogin() && UserInfoModel.getInstance().getId() == getPageUserId()) {
        	titleBar.setTitle("我发起的话题");
        } else {
        	titleBar.setTitle("TA发起的话题");
        }
        titleBar.setLeftButton(R.drawable.btn_back, new MyTopicBackClickListener(this));
        refreshView = (PullToRefreshListView) findViewById(R.id.listitem);
        refreshView.setPullLoadEnabled(false);
        refreshView.setScrollLoadEnabled(true);

        listView = refreshView.getRefreshableView();
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setSelector(R.color.list_color);
        
        MyTopicRefreshListener refreshListener = new MyTopicRefreshListener(this);
        refreshView.setOnRefreshListener(refreshListener);

        // Runs before initAdapter creates topics and adapter; onCreate calls initAdapter straight
        // after this method.
        showLoadingItem();
        loadTopics(true);
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new MyTopicItemClickListener(this));
    }

    private void initAdapter() {
        topics = new ArrayList<TopicSecondModel>();
        adapter = new EmptyViewListAdapter(this, topics, this);
        listView.setAdapter(adapter);
    }

    private boolean isOwnProfile() {
        return getPageUserId() == UserInfoModel.getInstance().getId();
    }

    @Override
    public View getItemView(int position, View view, ViewGroup parent,
            Object object) {
        TopicViewHolder4 holder = null;
        if (view == null) {
            view = LayoutInflater.from(this).inflate(
                    R.layout.item_huati_style_2, null, false);
            holder = new TopicViewHolder4(this, view);
            view.setTag(holder);
        } else {
            holder = (TopicViewHolder4) view.getTag();
        }
        final TopicSecondModel model = (TopicSecondModel) object;
        // Attention and comment controls are hidden on every row of this list.
        holder.setShowAttention(false);
        holder.setShowComments(false);
        // The delete listener is set on every bind, to the current model for the owner and to null
        // otherwise. This way a recycled row never keeps the action for the topic it showed
        // before.
        if (isOwnProfile()) {
            bindDeleteListener(holder, model);
        } else {
            holder.setDeleteListener((OnClickListener) null);
        }
        holder.bind((TopicSecondModel)object);
        // The row click listener is replaced on every bind, so it always carries the model now
        // shown.
        view.setOnClickListener(new MyTopicDetailClickListener(this, model));
        return view;
    }

    @Override
    public void onDeleted(int position) {
        // Positions at or past the end are ignored. If the removal empties the list, the empty
        // view comes up.
        if (position < topics.size()) {
            topics.remove(position);
            adapter.notifyDataSetChanged();
            if (topics.size() == 0) {
                showDefaultEmptyView();
            }
        }
    }
    protected int getPageUserId() {
        return getIntent().getIntExtra("otherUserId",
                UserInfoModel.getInstance().getId());
    }
    @Override
    public void showDefaultEmptyView() {
        // The message comes from string resources and is set before the base class shows the empty
        // view.
        setEmptyMessage(getResources().getString(R.string.empty_fail));
        super.showDefaultEmptyView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_listview);
        initViews();
        initAdapter();
        bindListeners();
    }
}
