/*
 * Shows a paged list of hot comments with pull-down refresh and scroll-to-load-more. loadHottest
 * asks for one page, and the handler parses it and adds it to mAllList, which the adapter draws
 * through getView and a HottestHelper_old for each row. pageIndex, mShownPage and mRetryNo are
 * shared by the scroll callbacks and the handler, and keep the page counter in line with what is
 * shown. Broadcasts clear praise marks on logout, update a changed comment in place, or reload
 * page 1 on login.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.ArtAdapter;
import com.ixlelor.artgoer.ArtBroadcastReceiver;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.HottestHelper_old;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.core.intf.ItemViewListener;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.HottestModel;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.ui.bean.CommentBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 热门
 * 
 * 
 */
public class HottestFm_old extends ArtGoerCommonFragment implements ItemViewListener {

	private PullToRefreshListView mPullToRefreshListView;
	private ListView listView;
	private ArtAdapter mAdapter;

	/**
	 * The adapter holds this very list, so changes are made in place and then shown with
	 * notifyDataSetChanged.
	 */
	private List<HottestModel> mAllList;

	/**
	 * Counts attempts for the current request, 1 to 3; reset to 1 after each final outcome.
	 */
	private int mRetryNo = 1;
	private int pageIndex;
	/**
	 * Page of the last applied response; a failed refresh puts pageIndex back to it.
	 */
	private int mShownPage = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fm_hottest, container, false);
		registerBoradcastReceiver();
		findViews();
		initAdapter();
		initListenter();
		showLoading();

		pageIndex = 1;
		loadHottest(true);

		return view;
	}

	private void findViews() {
		mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.itemlist);
		listView = mPullToRefreshListView.getRefreshableView();

		listView.setDivider(null);
		listView.setVerticalScrollBarEnabled(false);
		listView.setHorizontalScrollBarEnabled(false);
		listView.setSelector(R.color.list_color);

		mPullToRefreshListView.setVisibility(View.VISIBLE);

	}

	private void initAdapter() {
		mAllList = new ArrayList<HottestModel>();

		mAdapter = new ArtAdapter(mFragmentActivity, mAllList, this);

		listView.setAdapter(mAdapter);
	}

	private void initListenter() {
		// Loading more is driven by scrolling to the end instead of a pull-up gesture.
		mPullToRefreshListView.setPullLoadEnabled(false);
		mPullToRefreshListView.setScrollLoadEnabled(true);
		PullToRefreshBase.OnRefreshListener<ListView> listener = new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				/**
				 * 完成刷新后变为可加载
				 */
				mPullToRefreshListView.setHasMoreData(true);
				pageIndex = 1;
				loadHottest(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

				// Raised before the request; onFailure undoes it and an empty page steps it back.
				pageIndex += 1;
				loadHottest(false);
			}

		};
		mPullToRefreshListView.setOnRefreshListener(listener);
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup, Object obj) {
		// 判断是否为空
		if (view == null) {
			// A new row and helper are made only when no recycled view is given; otherwise the
			// helper is read from the tag.
			view = LayoutInflater.from(mFragmentActivity).inflate(R.layout.item_hottest_style_card, null, false);
			HottestHelper_old helper = new HottestHelper_old(mFragmentActivity, view);
			view.setTag(helper);
		}
		// 取得ViewHolder对象
		HottestHelper_old helper = (HottestHelper_old) view.getTag();
		HottestModel model = mAllList.get(position);
		helper.updateView(model);
		return view;
	}

	private void updateView() {
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 加载热门评论列表
	 */
	private void loadHottest(boolean isRefresh) {
		ArtRequestParams req = new ArtRequestParams();
		// A refresh always asks for page 1. Its handler keeps the mode, so a retry repeats the
		// same kind of load.
		if (isRefresh) {
			pageIndex = 1;
		}
		req.setPageIndex(pageIndex);

		String url = req.getHotComments();

		AsyncHttpResponseHandler handler = new ArtAsyncHttpResponseHandler(isRefresh);

		HttpUtil.getClient().get(url, req, handler);
	}

	private class ArtAsyncHttpResponseHandler extends AsyncHttpResponseHandler {
		private boolean isRefresh;

		public ArtAsyncHttpResponseHandler(boolean isRefresh) {
			this.isRefresh = isRefresh;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			// Status 0 means no response arrived. Retries happen while mRetryNo is 1 or 2, so
			// there are three attempts in all.
			if (statusCode == 0 && mRetryNo < 3) {
				Logger.err("mRetryNo is " + mRetryNo);
				mRetryNo++;
				loadHottest(isRefresh);
			} else {
				hideLoading();
				if (mAllList.size() <= 0) {
					setEmptyTitle(mFragmentActivity.getResources().getString(R.string.connect_fail));
					dataEmpty();
					mPullToRefreshListView.setVisibility(View.GONE);
				}
				// Step back the page a failed load-more advanced. A failed refresh returns to the
				// last page still shown. The clamp keeps the index at 1 rather than 0.
				if (isRefresh) {
					pageIndex = mShownPage;
				} else {
					pageIndex--;
				}
				pageIndex = (pageIndex <= 0) ? 1 : pageIndex;

				mPullToRefreshListView.onRefreshComplete();
				mRetryNo = 1;
			}
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

			mPullToRefreshListView.setVisibility(View.VISIBLE);
			hideLoading();
			String str = new String(responseBody);
			Response3<HottestModel> resq = JSON.parseObject(str, new TypeReference<Response3<HottestModel>>() {
			});
			mPullToRefreshListView.onRefreshComplete();
			if (!resq.isLoginFailure(mFragmentActivity)) {
				// A refresh drops the rows before adding page 1; a load-more keeps them.
				if (isRefresh) {
					mAllList.clear();
				}

				List<HottestModel> list = resq.getData();
				if (list != null) {
					mAllList.addAll(list);
				}

				// With rows shown and an empty page returned, loading stops and the index goes
				// back, for example 6 becomes 5, so pageIndex names the last page with data.
				if ((list == null || list.size() == 0) && mAllList.size() > 0) {
					/**
					 * 加载更多时无数据
					 */
					mPullToRefreshListView.setHasMoreData(false);
					pageIndex--;
				}

				if (mAllList.size() <= 0) {
					dataEmpty();
				}

				updateView();
				mRetryNo = 1;
				// The value is taken after any step back, so a failed refresh returns to a page
				// that held data.
				mShownPage = pageIndex;

			}
		}

	}

	private void updateComment(CommentBean bean) {
		if (null != mAllList && null != bean) {

			// The first comment whose id matches is changed. Each field of the bean is copied only
			// when it is not null, so a broadcast that carries just the praise state leaves the
			// text and counts as they were.
			for (HottestModel model : mAllList) {
				if (model.comment.id.equals(bean.commentId)) {
					if (null != bean.praise) {
						model.praise = bean.praise;
					}
					if (null != bean.commentTxt) {
						model.comment.commentTxt = bean.commentTxt;
					}
					if (null != bean.pariseCount) {
						model.comment.goodTimes = bean.pariseCount;
					}
					if (null != bean.replyCount) {
						model.comment.replyTimes = bean.replyCount;
					}
					break;
				}
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 注册广播
	 */
	protected void registerBoradcastReceiver() {
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction("com.ixlelor.login.out");
		mIntentFilter.addAction("com.ixlelor.login.in");
		mIntentFilter.addAction("com.ixlelor.work.comment.changed");
		// Called from onCreateView, so it runs each time the view is created.
		registerArtReceiver(mBroadcastReceiver, mIntentFilter);
	}

	private void update() {
		if (mAllList != null) {
			for (HottestModel model : mAllList) {
				// On logout, every item's praise mark is cleared.
				model.praise = false;
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	private BroadcastReceiver mBroadcastReceiver = new ArtBroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			super.init(context, intent);

			// One action per broadcast, checked in the order logout, comment change, login.
			if (isLoginOut()) {
				update();
			} else if (isWorksCommentChanged()) {
				CommentBean bean = getWorksComment();
				updateComment(bean);
			} else if (isLoginIn()) {
				// 刷新热门评论列表
				loadHottest(true);
			}
		}
	};

	@Override
	protected void emptyClick() {
		// Tapping the empty state shows loading again and starts over from page 1.
		showLoading();
		loadHottest(true);
	}

	@Override
	public void onResume() {

		super.onResume();
		// Paired with onPageEnd in onPause, so the analytics page time covers only the visible
		// period.
		MobclickAgent.onPageStart(mFragmentActivity.getResources().getString(R.string.hottest)); // 统计页面
	}

	@Override
	public void onPause() {

		super.onPause();
		MobclickAgent.onPageEnd(mFragmentActivity.getResources().getString(R.string.hottest));
	}
}
