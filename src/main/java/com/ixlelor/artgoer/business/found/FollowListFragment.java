/*
 * Shows a paged list of topics from users the current user follows. A task posted 500 ms after the
 * views are built calls loadFollowing. For a logged-out user, loadFollowing shows the empty view;
 * otherwise it requests the page held in page through a TopicListResponseHandler3 that is given
 * this fragment. The pull listener changes page before each load. showTopics replaces the rows on
 * page 1 and appends them on later pages, and refreshData restarts from page 1 behind a loading
 * view.
 */
package com.ixlelor.artgoer.business.found;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.TopicViewHolder4;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区大厅中的，用户自己关注别人的动态的列表
 *
 */
public class FollowListFragment extends BaseFragment implements ItemViewFactory {

    PullToRefreshListView refreshList;
    private ListView listView;
    private EmptyViewListAdapter adapter;
    private List<TopicSecondModel> topics;

    /**
     * One-based page index read by loadFollowing and changed by FollowRefreshListener before each
     * load.
     */
    int page = 1;

    void showTopics(List<TopicSecondModel> topicList) {


        if (topicList != null && page == 1) {
            topics.clear();
            adapter.notifyDataSetChanged();
        }

        if (topicList != null && topicList.size() > 0) {
            topics.addAll(topicList);
            adapter.notifyDataSetChanged();
        } else {
            // With no rows at all, the two-flag variant is used. When rows already exist,
            // setHasMoreData(false) marks the list as exhausted.
            if (topics.size() == 0) {
                refreshList.setHasMoreDataShowMore(false,false);
            } else {
                refreshList.setHasMoreData(false);
            }

        }
        // Shows the empty view whenever no rows remain, including after a null page-1 reply when
        // the list was already empty.
        if (topics.size() == 0) {
            showEmptyView();
        }
    }

    private Runnable refreshTask = new FollowRefreshTask(this);

    void loadFollowing(final boolean isFirst) {

        // A logged-out user gets the empty view, with the spinner and refresh state ended and any
        // earlier rows cleared; no request is sent.
        if (!UserInfoModel.getInstance().isLogin()) {
            hideLoading();
            showEmptyView();
            refreshList.onRefreshComplete();
            if(topics.size()>0){
                topics.clear();
                adapter.notifyDataSetChanged();
            }
            return;
        }

        // The request uses whatever page holds at call time.
        ApiRequestParams requestParams = new ApiRequestParams();
        String url = requestParams.getCommunityWatchUrl();
        requestParams.normalizePageIndex(page);
        Logger.verbose("社区关注：" + url + "?" + requestParams.toString());
        TopicListResponseHandler3 handler = new TopicListResponseHandler3(this);
        HttpHelper.getClient().get(url, requestParams, handler);


    }

    private void initViews() {

        refreshList = (PullToRefreshListView) rootView.findViewById(R.id.itemlist);

        refreshList.setPullRefreshEnabled(true);
        refreshList.setScrollLoadEnabled(true);

        listView = refreshList.getRefreshableView();
        listView.setDivider(null);

        listView.setSelector(R.color.list_color);

        FollowRefreshListener refreshListener = new FollowRefreshListener(this);

        refreshList.setOnRefreshListener(refreshListener);

        showLoading();
        // The first load waits 500 ms after the loading view appears.
        uiHandler.postDelayed(refreshTask, 500);
    }

    private void setupItemClick() {
        listView.setOnItemClickListener(new EmptyItemClickListener(this));

    }

    private void setupAdapter() {

        topics = new ArrayList<TopicSecondModel>();
        adapter = new EmptyViewListAdapter(activity, topics, this);

        listView.setAdapter(adapter);


    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
        TopicViewHolder4 helper;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_huati_style_2, null, false);
            helper = new TopicViewHolder4(activity, convertView);
            convertView.setTag(helper);
        } else {
            helper = (TopicViewHolder4) convertView.getTag();
        }
        TopicSecondModel topic = (TopicSecondModel) item;
        // Set again on every call, because a recycled row may now hold a different topic.
        convertView.setOnClickListener(new TopicClickListener(this, topic));
        // Applied before bind on every row, whether new or recycled.
        helper.setShowAttention(false);
        helper.bind(topic);
        return convertView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates its own layout rather than calling super.onCreateView. initViews must run first
        // because setupAdapter uses listView, and the delayed first load relies on setupAdapter
        // having created topics by the time it runs.
        rootView = inflater.inflate(R.layout.fm_search_list, container, false);
        initViews();
        setupAdapter();
        setupItemClick();
        return rootView;
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Resets to the first page so showTopics replaces the rows rather than appending.
        page = 1;
        showLoading();
        loadFollowing(true);
    }

    @Override
    protected void showEmptyView() {
        setEmptyText("您没有关注的人~");
        super.showEmptyView();
    }

}
