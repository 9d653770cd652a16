/*
 * Lists topic results for a search tag, loaded page by page into a pull-to-refresh list.
 * onCreateView reads the tag, sets up the list and listeners, creates the topics list and adapter,
 * and requests page 1. TopicRefreshListener2 changes pageIndex before each request, and
 * TopicSearchResponseHandler hands each reply to addTopics. For that reason pageIndex, topics and
 * refreshList are shared with those classes.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.TopicCardHolder;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.TopicVoModel;

import java.util.ArrayList;
import java.util.List;

public class TopicSearchFragment extends BaseFragment implements ItemViewFactory {


	private EmptyViewListAdapter adapter;


	/**
	 * The page to ask for next. addTopics and the response handler step it back when a page fails
	 * or comes back empty.
	 */
	int pageIndex = 1;


	List<TopicVoModel> topics;


	PullToRefreshListView refreshList;


	private ListView listView;


	private String tag;

	/**
	 * Page 1 replaces the list and later pages append to it. A null or empty page steps pageIndex
	 * back, but not below 1, so the next pull-up asks for the same page again: an empty page 3
	 * leaves pageIndex at 2. It then shows the empty state if no topics remain, or turns off
	 * more-data loading otherwise.
	 */
	void addTopics(List<TopicVoModel> list) {
		if (list != null) {

			if (pageIndex == 1) {
				topics.clear();
			}

			topics.addAll(list);
			adapter.notifyDataSetChanged();
		}
		if (list == null || list.size() == 0) {

			pageIndex = pageIndex > 1 ? --pageIndex : 1;

			if (topics.size() == 0) {
				showEmpty();
			} else {
				refreshList.setHasMoreData(false);
			}

		}
	}

	void requestTopics(boolean refresh) {

		ApiRequestParams params = new ApiRequestParams();
		String url = params.getGlobalSearchUrl(1, tag, pageIndex);

		// The token entry is removed from the parameters, so this search is sent without it.
		params.remove("token");
		Logger.verbose("搜索图片信息:" + url + "?" + params.toString());

		TopicSearchResponseHandler handler = new TopicSearchResponseHandler(
				this);

		HttpHelper.getClient().get(url, params, handler);
	}

	private void initViews() {

		refreshList = (PullToRefreshListView) rootView.findViewById(R.id.itemlist);
		refreshList.setPullLoadEnabled(false);
		refreshList.setScrollLoadEnabled(true);

		listView = refreshList.getRefreshableView();
		listView.setDivider(null);
		listView.setVerticalScrollBarEnabled(false);
		listView.setHorizontalScrollBarEnabled(false);
		listView.setSelector(R.color.list_color);

		OnRefreshListener<ListView> refreshListener = new TopicRefreshListener2(
				this);
		refreshList.setOnRefreshListener(refreshListener);

		OnItemClickListener itemClickListener = new TopicItemClickListener(this);

		listView.setOnItemClickListener(itemClickListener);
		showLoading();
		// This request is sent before initAdapter creates topics and the adapter, and addTopics
		// needs both when the reply is handled.
		requestTopics(true);

	}

	private void initAdapter() {

		topics = new ArrayList<TopicVoModel>();
		adapter = new EmptyViewListAdapter(hostActivity, topics, this);
		listView.setAdapter(adapter);

	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent,
			Object dataItem) {

		View view = null;

		TopicCardHolder holder = null;
		// A recycled row brings its TopicCardHolder in the view tag, so a new row is inflated only
		// when none is given.
		if (convertView == null) {
			view = LayoutInflater.from(hostActivity).inflate(
					R.layout.item_artcle_recommend_s2, null, false);

			holder = new TopicCardHolder(this, view);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (TopicCardHolder) view.getTag();
		}
		holder.bindTopic(topics.get(position), -1);

		return view;
	}

	public void updateTag(String tag) {
		Logger.verbose("更新标签artcle：" + tag);
		this.tag = tag;
		// Resetting to page 1 makes addTopics clear the old results when the new reply arrives.
		pageIndex = 1;
		refreshList.setHasMoreData(true);
		requestTopics(true);
	}

	@Override
	protected void showEmpty() {
		emptyText = "没找到，汪！";
		super.showEmpty();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fm_search_list, container, false);
		this.tag = getArguments().getString("tag");

		initViews();
		initAdapter();
		requestTopics(true);

		return rootView;
	}


}
