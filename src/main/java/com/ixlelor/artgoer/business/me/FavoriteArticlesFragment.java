/*
 * Shows a paged, pull-to-refresh list of a user's collected articles. The user id comes from the
 * activity intent, or is the signed-in user when the intent has none. onCreateView wires the list
 * and sends the first request, then builds the adapter over the articles list. The response goes
 * to FavoriteResponseHandler, and PageRefreshListener is registered for gestures. The page field
 * is the state these classes share: it picks the page to request and decides whether a result
 * replaces or extends articles.
 */
package com.ixlelor.artgoer.business.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.TopicCardHolder;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ArtcleVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户喜欢的图文
 * 
 */
public class FavoriteArticlesFragment extends BaseFragment implements ItemViewFactory {

	PullToRefreshListView pullListView;
	private ListView listView;
	private EmptyViewListAdapter adapter;
	List<ArtcleVoModel> articles;
	int page = 1;

	/**
	 * Merges one page of results: page 1 replaces the list and later pages append to it. A null or
	 * empty page steps page back by one, never below 1. It then shows the empty state if nothing
	 * is listed, or stops further load-more otherwise. Example: page 3 returns an empty list while
	 * 20 items are shown, so page becomes 2 and load-more turns off.
	 */
	void onDataLoaded(List<ArtcleVoModel> arts) {
		if (arts != null) {
			if (page == 1) {// 第一页
				articles.clear();
			}
			articles.addAll(arts);
			adapter.notifyDataSetChanged();
		}
		if (arts == null || arts.size() == 0) {
			page = page > 1 ? page - 1 : 1;
			if (articles.size() == 0) {
				showEmptyState();
			} else {
				pullListView.setHasMoreData(false);
			}
		}

	}

	/**
	 * 我的收藏图文
	 */
	void requestArticles(boolean showLoading) {
		ApiRequestParams param = new ApiRequestParams();
		// The 4 is passed unchanged to the URL builder, and the page index is added to the params
		// only after the URL is built.
		String url = param.getMyCollectionsUrl(4, getOtherUserId());
		param.normalizePageIndex(page);
		Logger.verbose("收藏图文：" + url + "?" + param.toString());
		FavoriteResponseHandler responseHandler = new FavoriteResponseHandler(this);
		HttpHelper.getClient().get(url, param, responseHandler);
	}

	private void initListView() {
		pullListView = (PullToRefreshListView) rootView.findViewById(R.id.itemlist);
		pullListView.setPullLoadEnabled(false);
		// Load-more is triggered by scrolling to the end, not by a pull-up gesture.
		pullListView.setScrollLoadEnabled(true);// 下来加载更多
		listView = pullListView.getRefreshableView();
		listView.setDivider(null);
		listView.setVerticalScrollBarEnabled(false);
		listView.setHorizontalScrollBarEnabled(false);
		listView.setSelector(R.color.list_color);
		// 设置刷新监听器
		PageRefreshListener refreshListener = new PageRefreshListener(this);
		pullListView.setOnRefreshListener(refreshListener);
		listView.setOnItemClickListener(new ArticleClickListener2(this));
		onPrepareView();
		// This runs before initAdapter, but the request is asynchronous and its callback comes
		// after onCreateView has built the adapter.
		requestArticles(true);
	}

	private void initAdapter() {
		// The adapter shares this list by reference, so the later clear and addAll calls show up
		// after notifyDataSetChanged.
		articles = new ArrayList<ArtcleVoModel>();
		adapter = new EmptyViewListAdapter(activity, articles, this);
		listView.setAdapter(adapter);
	}

	@Override
	public View getItemView(int position, View v, ViewGroup parent, Object model) {
		TopicCardHolder holder;
		// View recycling: a new row stores its holder in the view tag, and a recycled row takes
		// the holder back from it.
		if (v == null) {
			v = LayoutInflater.from(activity).inflate(R.layout.item_artcle_recommend_s2, null, false);
			holder = new TopicCardHolder(this, v);
			v.setTag(holder);
		} else {
			holder = (TopicCardHolder) v.getTag();
		}
		// The row is bound from articles by position; the model argument is not used.
		holder.bindArticle(articles.get(position), 6);
		return v;
	}

	protected int getOtherUserId() {
		// Falls back to the signed-in user's id when the intent carries no otherUserId.
		return activity.getIntent().getIntExtra("otherUserId", UserInfoModel.getInstance().getId());
	}

	@Override
	protected void showEmptyState() {
		// The message is set before calling super so the base empty state shows this text.
		emptyMessage = "还没有收藏的图文";
		super.showEmptyState();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fm_search_list, container, false);
		initListView();
		initAdapter();
		return rootView;
	}

}
