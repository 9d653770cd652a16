/*
 * Shows a paged, pull-to-refresh list of comments written by the user whose id is in the activity
 * intent, or by the signed-in user. onCreateView wires the list and sends the first request,
 * builds the adapter over the shared comments list, and then binds row clicks.
 * ImageCommentsRefreshListener changes page and requests again, and ImageCommentsResponseHandler
 * passes results into onDataLoaded. Rows report deletions back through onDeleted. Every one of
 * these reads or changes the page field or the comments list.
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
import com.ixlelor.artgoer.business.viewhelper.CommentViewHolder;
import com.ixlelor.artgoer.business.viewhelper.OnCommentDeletedListener;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户在各种资源上的评论
 * 
 */
public class ImageCommentsFragment extends BaseFragment implements OnCommentDeletedListener, ItemViewFactory {

	PullToRefreshListView pullListView;
	private ListView listView;
	private EmptyViewListAdapter adapter;
	List<UserCommentVoModel> comments;
	int page = 1;

	/**
	 * Page 1 replaces comments and later pages append. A null or empty page steps page back by
	 * one, never below 1, then shows the empty state if nothing is listed, or else stops
	 * load-more. Example: page 2 returns an empty list with 15 comments shown, so page returns to
	 * 1 and load-more turns off.
	 */
	void onDataLoaded(List<UserCommentVoModel> arts) {
		if (arts != null) {
			if (page == 1) {// 第一页
				comments.clear();
			}
			comments.addAll(arts);
			adapter.notifyDataSetChanged();
		}
		if (arts == null || arts.size() == 0) {
			page = page > 1 ? page - 1 : 1;
			if (comments.size() == 0) {
				showEmptyState();
			} else {
				pullListView.setHasMoreData(false);
			}
		}

	}

	/**
	 * 图文评论
	 */
	void requestComments(boolean showLoading) {
		ApiRequestParams param = new ApiRequestParams();
		// The 4 is passed unchanged to the URL builder, and the page index is set on the params
		// afterwards.
		String url = param.getMyCommentsUrl(4, getOtherUserId());
		param.normalizePageIndex(page);
		ImageCommentsResponseHandler responseHandler = new ImageCommentsResponseHandler(this);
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
		ImageCommentsRefreshListener refreshListener = new ImageCommentsRefreshListener(this);
		pullListView.setOnRefreshListener(refreshListener);
		onPrepareView();
		// This runs before initAdapter, but the asynchronous callback arrives after onCreateView
		// has finished creating the adapter.
		requestComments(true);

	}

	private void bindItemClick() {
		// Bound after initAdapter, so row clicks index into a list that already exists.
		listView.setOnItemClickListener(new ImageCommentClickListener(this));
	}

	private void initAdapter() {
		// The adapter shares this list by reference, so additions, removals and clears appear
		// after notifyDataSetChanged.
		comments = new ArrayList<UserCommentVoModel>();
		adapter = new EmptyViewListAdapter(activity, comments, this);
		listView.setAdapter(adapter);
	}

	private boolean isSelfProfile() {
		// True when the listed comments belong to the signed-in user; every row holder receives
		// this in bind.
		return getOtherUserId() == UserInfoModel.getInstance().getId();
	}

	@Override
	public View getItemView(int position, View v, ViewGroup parent, Object model) {
		CommentViewHolder holder;
		if (v == null) {
			v = LayoutInflater.from(activity).inflate(R.layout.item_comment_item, null, false);
			// The holder receives this fragment, which implements OnCommentDeletedListener, so a
			// deletion in a row comes back to onDeleted.
			holder = new CommentViewHolder(this, v, this);
			v.setTag(holder);
		} else {
			holder = (CommentViewHolder) v.getTag();
		}
		holder.bind(position, (UserCommentVoModel) model, 2, isSelfProfile());
		return v;
	}

	@Override
	public void onDeleted(int position) {
		// A position at or beyond the current size is ignored instead of throwing.
		if (position < comments.size()) {
			comments.remove(position);
			adapter.notifyDataSetChanged();
			if (comments.size() == 0) {
				// Removing the last comment switches to the empty state without sending another
				// request.
				showEmptyState();
			}
		}
	}

	protected int getOtherUserId() {
		return activity.getIntent().getIntExtra("otherUserId", UserInfoModel.getInstance().getId());
	}

	@Override
	protected void showEmptyState() {
		// The text comes from a string resource and is set before super so the base empty state
		// shows it.
		setEmptyMessage(getResources().getString(R.string.empty_fail));
		super.showEmptyState();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fm_search_list, container, false);
		initListView();
		initAdapter();
		bindItemClick();
		return rootView;
	}

}
