/*
 * Shows the community recommendation screen: a header holding a banner, recommended users, an
 * image-text block and tags, above a paged list of hot topics. After the views are built, a task
 * posted with a 500 ms delay calls loadCommunity. The CommunityResponseHandler it creates feeds
 * the parsed reply back into showAdvList, showUsers, showImageTexts, showTags and showHotTopics.
 * The page field is shared with the pull listener and the response handler: pull-down resets it to
 * 1, pull-up increments it, and a failed request rolls it back. Header sections are redrawn only
 * for page 1, while topics accumulate across pages.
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
import com.ixlelor.artgoer.business.viewhelper.TopicViewHolder;
import com.ixlelor.artgoer.business.viewhelper.TopicViewHolder4;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.AdvListModel;
import com.ixlelor.artgoer.data.TopicSecondModel;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.data.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 最热列表
 */
public class CommunityListFragment extends FoundHomeFragment implements ItemViewFactory {
    /**
     * Package-private so CommunityRefreshListener and CommunityResponseHandler can reset the
     * no-more-data state and end the refresh animation.
     */
    PullToRefreshListView refreshList;
    private ListView listView;
    private EmptyViewListAdapter adapter;
    private List<TopicSecondModel> topics;
    /**
     * One-based page index sent with each request; page 1 also rebuilds the header sections and
     * replaces the list rows.
     */
    int page = 1;

    /**
     * Leaves the current banner as it is when the list is null or empty; needShow arrives as the
     * handler's refresh flag.
     */
    final void showAdvList(List<AdvListModel> advList, boolean needShow) {
        if (advList != null && advList.size() > 0) {
            showBanner(advList, needShow);
        }
    }

    /**
     * isRefresh only reaches the response handler, where it becomes showAdvList's needShow
     * argument; the request itself depends only on page.
     */
    void loadCommunity(final boolean isRefresh) {

        ApiRequestParams requestParams = new ApiRequestParams();
        String url = requestParams.getCommunityRecommendUrl();
        // Sends whatever page holds at call time, so callers must set page before calling this
        // method.
        requestParams.normalizePageIndex(page);
        Logger.verbose("社区推荐：" + url + "?" + requestParams.toString());
        CommunityResponseHandler handler = new CommunityResponseHandler(this, isRefresh);
        HttpHelper.getClient().get(url, requestParams, handler);

    }

    /**
     * Hides the whole recommended-user block on a null or empty list, so entries from an earlier
     * page-1 load do not stay visible.
     */
    void showUsers(List<UserModel> listUsers) {
        if (listUsers != null && listUsers.size() > 0) {
            haveRecommendUserLayout.setVisibility(View.VISIBLE);
            showRecommendUsers(listUsers);
        } else {
            haveRecommendUserLayout.setVisibility(View.GONE);
        }
    }

    void showImageTexts(List<TopicVoModel> imageTextList) {
        // Cleared first so that showing page 1 again does not append a second copy of the rows.
        addLineLayout.removeAllViews();
        if (imageTextList != null && imageTextList.size() > 0) {
            addLineLayout.setVisibility(View.VISIBLE);
            moreTopicLayout.setVisibility(View.VISIBLE);
            showBgLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < imageTextList.size(); i++) {

                View view = LayoutInflater.from(activity).inflate(R.layout.item_found_rick, null, false);
                TopicViewHolder helper = new TopicViewHolder(activity, view);
                helper.bind(imageTextList.get(i));
                // Only the last row hides its divider; with 3 items, rows 0 and 1 keep it and row
                // 2 hides it.
                if(i==imageTextList.size()-1){
                    helper.bottomLine.setVisibility(View.GONE);
                }else{
                    helper.bottomLine.setVisibility(View.VISIBLE);
                }
                addLineLayout.addView(view);
            }
        } else {
            //隐藏图文模块
            showBgLayout.setVisibility(View.GONE);
            addLineLayout.setVisibility(View.GONE);
            moreTopicLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Posted from initViews for the delayed first load.
     */
    private Runnable refreshTask = new CommunityRefreshTask(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        setupAdapter();
        setupItemClick();
        return rootView;
    }

    private void initViews() {

        refreshList = (PullToRefreshListView) rootView.findViewById(R.id.itemlist);

        refreshList.setPullRefreshEnabled(true);
        refreshList.setScrollLoadEnabled(true);

        listView = refreshList.getRefreshableView();
        listView.setDivider(null);

        listView.setSelector(R.color.list_color);

        CommunityRefreshListener refreshListener = new CommunityRefreshListener(this);

        refreshList.setOnRefreshListener(refreshListener);

        showLoading();
        // The first request goes out 500 ms after the loading view is shown, with isRefresh set to
        // true.
        uiHandler.postDelayed(refreshTask, 500);
    }

    /**
     * Handles both first and later pages. The list is emptied only when page is 1 and a non-null
     * list arrived, so a null page-1 result keeps the old rows.
     */
    void showHotTopics(List<TopicSecondModel> topicList) {


        if (topicList != null && page == 1) {
            topics.clear();
            adapter.notifyDataSetChanged();
        }

        if (topicList != null && topicList.size() > 0) {
            topics.addAll(topicList);
            adapter.notifyDataSetChanged();
        } else {
            // An empty or null page after earlier rows marks the list as exhausted, which stops
            // scroll loading. With no rows at all, the flag is left unchanged.
            if (topics.size() > 0) {
                refreshList.setHasMoreData(false);
            }
        }
        if (topics.size() == 0) {
        }
    }

    private void setupItemClick() {
        listView.setOnItemClickListener(new CommunityEmptyItemClickListener(this));

    }

    private void setupAdapter() {

        // The header is added before setAdapter is called, which older Android versions require.
        listView.addHeaderView(headerView);
        topics = new ArrayList<TopicSecondModel>();
        // showHotTopics changes this list in place and then calls notifyDataSetChanged on this
        // adapter.
        adapter = new EmptyViewListAdapter(activity, topics, this);

        listView.setAdapter(adapter);


    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
        TopicViewHolder4 helper;
        // View recycling: a new row is inflated and its holder stored as the tag, while a recycled
        // row reuses the holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_huati_style_2, null, false);
            helper = new TopicViewHolder4(activity, convertView);
            convertView.setTag(helper);
        } else {
            helper = (TopicViewHolder4) convertView.getTag();
        }
        TopicSecondModel topic = (TopicSecondModel) item;
        // A new listener is set on every call, because a recycled view may now show a different
        // topic.
        convertView.setOnClickListener(new CommunityItemClickListener(this, topic));

        helper.bind(topic);
        // Runs after bind so the send date stays hidden in this list, whatever bind set.
        helper.getSendDateView().setVisibility(View.GONE);
        return convertView;
    }

    @Override
    protected void showEmptyView() {
        // Sets the empty-state text before the base class shows the empty view.
        setEmptyText(getResources().getString(R.string.empty_fail));
        super.showEmptyView();
    }

}
