/*
 * Shows a paged, pull-to-refresh list of comments the user from the activity intent, or the
 * signed-in user, has written on works. onCreateView wires the list and sends the first request,
 * builds the adapter over the shared comments list, and then binds row clicks that open the
 * commented work. CommentsRefreshListener changes page and requests again, and
 * CommentsResponseHandler passes results into onDataLoaded. Rows report deletions back through
 * onDeleted. Every one of these reads or changes the page field or the comments list.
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
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户在各种资源上的评论
 * 
 */
public class UserCommentsFragment extends BaseFragment implements OnCommentDeletedListener, ItemViewFactory {

	PullToRefreshListView pullListView;
	private ListView listView;
	private EmptyViewListAdapter adapter;
	List<UserCommentVoModel> comments;
	int page = 1;

	/**
	 * Page 1 replaces comments and later pages append. A null or empty page steps page back by
	 * one, never below 1, then shows the empty state if nothing is listed, or else stops
	 * load-more. Example: page 4 returns null with 30 comments shown, so page becomes 3 and
	 * load-more turns off.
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
	 * 作品评论
	 */
	void requestComments(boolean showLoading) {
		ApiRequestParams param = new ApiRequestParams();
		// The 6 is passed unchanged to the URL builder, and the page index is set on the params a
		// few lines later.
		String url = param.getMyCommentsUrl(6, getOtherUserId());
		Logger.verbose("查询的用户：" + url + "?" + param.toString());
		param.normalizePageIndex(page);
		CommentsResponseHandler responseHandler = new CommentsResponseHandler(this);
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
		CommentsRefreshListener refreshListener = new CommentsRefreshListener(this);
		pullListView.setOnRefreshListener(refreshListener);
		onPrepareView();
		// This runs before initAdapter, but the asynchronous callback arrives after onCreateView
		// has finished creating the adapter.
		requestComments(true);

	}

	private void bindItemClick() {
		// Bound after initAdapter, so a click reads from a comments list that already exists.
		listView.setOnItemClickListener(new UserWorkClickListener2(this));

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
		holder.bind(position, (UserCommentVoModel) model, 6, isSelfProfile());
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
		// Falls back to the signed-in user's id when the intent carries no otherUserId.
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
