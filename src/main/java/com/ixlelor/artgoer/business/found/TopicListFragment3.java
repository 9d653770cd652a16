/*
 * Shows the paged list of all special topics under a title bar whose back button finishes the
 * activity. 400 ms after the views are built, TopicRefreshTask calls loadTopics.
 * TopicResponseHandler parses the reply into a TopicTotalVoModel and passes it to showTopics,
 * which replaces the rows on page 1 and appends hotColumnList on later pages. Pull-down resets
 * page to 1, scroll loading increments it, and a failed request decrements it again. Row taps go
 * to TopicItemClickListener3, which reads galleries by position.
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
import com.ixlelor.artgoer.business.viewhelper.RecommendViewHelper;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.TopicTotalVoModel;

import java.util.ArrayList;
import java.util.List;

public class TopicListFragment3 extends com.ixlelor.artgoer.common.BaseFragment implements ItemViewFactory {
    private EmptyViewListAdapter adapter;
    PullToRefreshListView refreshList;
    private ListView listView;
    /**
     * Package-private because TopicItemClickListener3 reads the entry at the clicked position.
     */
    List<GalleryModel> galleries;
    int page = 1;

    /**
     * A null result leaves the rows as they are and skips notifying the adapter, but the
     * empty-view check still runs.
     */
    void showTopics(TopicTotalVoModel result) {
        if (result != null) {
            // Page 1 always clears the list, so a first page with an empty hotColumnList leaves no
            // rows and shows the empty view.
            if (page == 1) {
                galleries.clear();

                if (result.hotColumnList != null && result.hotColumnList.size() > 0) {
                    galleries.addAll(result.hotColumnList);
                }

            } else {
                if (result.hotColumnList != null && result.hotColumnList.size() > 0) {
                    galleries.addAll(result.hotColumnList);
                } else {
                    // Only a later page with no items marks the list as exhausted.
                    refreshList.setHasMoreData(false);
                }
            }

            adapter.notifyDataSetChanged();
        }
        if (galleries.size() == 0) {
            showEmptyView();
        }
    }

    private Runnable refreshTask = new TopicRefreshTask(this);

    /**
     * isFirst does not change the request; the page field alone selects which page is fetched.
     */
    void loadTopics(final boolean isFirst) {

        ApiRequestParams requestParams = new ApiRequestParams();
        String url = requestParams.getColumnListUrl();
        requestParams.normalizePageIndex(page);
        Logger.verbose("地址：" + url + "?" + requestParams.toString());
        TopicResponseHandler handler = new TopicResponseHandler(this);
        HttpHelper.getClient().get(url, requestParams, handler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_art_home, container, false);
        initViews();
        setupAdapter();
        setupItemClick();
        return rootView;
    }

    private void initViews() {

        contentLayout = (ViewGroup) rootView.findViewById(R.id.contentLayout);
        titleBar = (BaseTitlebar) rootView.findViewById(R.id.title_bar);
        titleBar.setTitle("专题");
        titleBar.setLeftButton(R.drawable.btn_back, new TopicBackClickListener(this));

        refreshList = (PullToRefreshListView) rootView.findViewById(R.id.itemlist);

        // Pull-up loading is off and scroll loading is on, so later pages load as the user scrolls
        // to the end.
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(true);

        listView = refreshList.getRefreshableView();
        listView.setDivider(null);

        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setSelector(R.color.list_color);

        TopicRefreshListener2 refreshListener = new TopicRefreshListener2(this);

        refreshList.setOnRefreshListener(refreshListener);

        showLoading();
        // The first load waits 400 ms after the loading view is shown.
        uiHandler.postDelayed(refreshTask, 400);
    }

    private void setupItemClick() {
        listView.setOnItemClickListener(new TopicItemClickListener3(this));
    }

    private void setupAdapter() {

        galleries = new ArrayList<GalleryModel>();

        adapter = new EmptyViewListAdapter(activity, galleries, this);

        listView.setAdapter(adapter);


    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, Object item) {
        RecommendViewHelper helper;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_found_topic, null, false);
            helper = new RecommendViewHelper(activity, convertView);
            convertView.setTag(helper);
        } else {
            helper = (RecommendViewHelper) convertView.getTag();
        }
        // Binds galleries.get(position) and does not use the item argument.
        helper.bind(galleries.get(position));
        return convertView;
    }

    @Override
    protected void showEmptyView() {
        // The empty-state text comes from a string resource and is set before the base class shows
        // the view.
        setEmptyText(getResources().getString(R.string.empty_fail));
        super.showEmptyView();
    }

}
