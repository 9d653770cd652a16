/*
 * Loads topics page by page from the read-more-topic endpoint, filtered by topicLabelId, into a
 * pull-to-refresh list that loads more on scroll. onCreateView inflates the layout, reads the
 * category, sets up the list and its refresh listener and sends the first request, then attaches
 * the adapter and the item click listener. The response handler passes each page to applyTopics,
 * which replaces or appends rows. pageIndex is shared with the refresh listener, which sets it
 * before every loadTopics call.
 */
package com.ixlelor.artgoer.business.found;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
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

/**
 * Topic list with pull-up paging, of the category whose id the arguments give.
 */
public class TopicListFragment2 extends BaseFragment implements ItemViewFactory {

	/**
	 * 1-based page number, set by TopicRefreshListener before each load.
	 */
	int pageIndex = 1;
	/**
	 * Sent as topicLabelId; stays 1 when there are no arguments or no id key.
	 */
	private int categoryId = 1;
	
	PullToRefreshListView refreshView;
	private ListView listView;
	private List<TopicVoModel> topics;
	private EmptyViewListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(
				R.layout.fm_search_list, container, false);
		rootView = view;
		
		readArguments();
		initViews();
		initAdapter();
		initItemClick();
		return view;
	}

	private void readArguments() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			categoryId = arguments.getInt("id", 1);
		}
	}

	private void initViews() {
		refreshView = (PullToRefreshListView)rootView.findViewById(R.id.itemlist);
		// Pull-up loading is off and scroll loading is on, so the next page loads when the list
		// reaches its end.
		refreshView.setPullLoadEnabled(false);
		refreshView.setScrollLoadEnabled(true);
		listView = refreshView.getRefreshableView();
		listView.setDivider(null);
		listView.setVerticalScrollBarEnabled(false);
		listView.setHorizontalScrollBarEnabled(false);
		listView.setSelector(R.color.list_color);
		PullToRefreshBase.OnRefreshListener<ListView> listener = new TopicRefreshListener(this);
		refreshView.setOnRefreshListener(listener);

		showLoading();
		// The request goes out before initAdapter runs; applyTopics needs the list initAdapter
		// creates, so this depends on the response arriving after onCreateView returns.
		loadTopics(true);
	}

	/**
	 * Builds the request from the current pageIndex and categoryId and sends it; the response
	 * handler applies the result.
	 */
	final void loadTopics(boolean refresh) {
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getReadMoreTopicUrl();
		params.normalizePageIndex(pageIndex);
		params.put("topicLabelId", categoryId);
		Logger.verbose("图文分类：" + url + "?" + params.toString());
		TopicListResponseHandler2 responseHandler = new TopicListResponseHandler2(this);
		HttpHelper.getClient().get(url, params, responseHandler);
	}

	private void initItemClick() {
		listView.setOnItemClickListener(new TopicItemClickListener2(this));
	}

	private void initAdapter() {
		topics = new ArrayList<TopicVoModel>();
		adapter = new EmptyViewListAdapter(context, topics, this);
		listView.setAdapter(adapter);
	}
	
	void applyTopics(List<TopicVoModel> topicVos) {

		// Only a non-null first-page result clears the rows, so a page-one reply without data
		// keeps the earlier rows.
		if (topicVos != null && pageIndex == 1) {
			topics.clear();
		}

		// An empty or null page stops further scroll loading; unlike the gallery list, pageIndex
		// is not stepped back.
		if (topicVos != null && topicVos.size() > 0) {
			topics.addAll(topicVos);
		} else {
			refreshView.setHasMoreData(false);
		}

		adapter.notifyDataSetChanged();

		// The empty view appears only when no rows remain after merging, for example after an
		// empty first page.
		if (topics.size() == 0) {
			showEmptyView();
		}
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent,
			Object item) {
		
		TopicCardHolder holder;
		
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_artcle_recommend_s2, null, false);
			holder = new TopicCardHolder(context, convertView);
			convertView.setTag(holder);
		} else {
			holder = (TopicCardHolder) convertView.getTag();
		}
		
		// Reads the topic by position from topics, the list the adapter was built on.
		TopicVoModel topic = topics.get(position);
		holder.bindTopic(topic, 4);
		
		return convertView;
	}
	
	@Override
	protected void showEmptyView() {
		// The empty-fail text is set first so the base empty view shows it.
		setEmptyText(getResources().getString(R.string.empty_fail));
		super.showEmptyView();
	}

}
