/*
 * Lists comments written by one user, the one named by the "otherUserId" intent extra or else the
 * signed-in user, in a pull-to-refresh list. The first request is posted 500 ms after the view is
 * created. loadData fetches the page in currentPage and either replaces the list (refresh) or
 * appends to it. updateListAdpterView then shows the rows or an empty hint. Each row's helper gets
 * a callback that drops that comment and reloads page 1, and a result with request code 6 drops
 * the comment held by the application under "deleteObject".
 */
package com.ixlelor.artgoer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.ArtAdapter;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.PersonalCommentItemHelper;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.core.intf.ItemViewListener;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.data.Response;
import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.frame.util.DensityUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class PersonalCommentFm extends ArtGoerCommonFragment {

	private PullToRefreshListView mPullToRefreshListView;
	private ArtAdapter mAdapter;
	private ListView mListView;

	private List<UserCommentVoModel> comments;

	/**
	 * Cached in onCreateView; getOtherUserId and row inflation use it, so neither works before the
	 * view exists.
	 */
	private FragmentActivity mActivity;
	/**
	 * Handed to each row's PersonalCommentItemHelper.
	 */
	private PersonalCommentFm mFragment;
	/**
	 * Bound to the looper of the thread that creates the fragment, which then runs LOAD_DATA.
	 */
	private Handler handler = new Handler();

	private int currentPage = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fm_personal_comment, container, false);
		mActivity = getActivity();
		mFragment = this;

		initView();
		showLoading();
		// The first load is deferred by 500 ms through LOAD_DATA instead of being run straight
		// away.
		handler.postDelayed(LOAD_DATA, 500);
		return view;
	}

	private Runnable LOAD_DATA = new Runnable() {

		@Override
		public void run() {
			loadData(false);
		}
	};

	private void initView() {
		mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.itemlist);
		// Scrolling to the end triggers onPullUpToRefresh, which loads the next page.
		mPullToRefreshListView.setScrollLoadEnabled(true);
		mListView = mPullToRefreshListView.getRefreshableView();

		mListView.setDivider(null);
		mListView.setSelector(R.color.list_color);
		mListView.setFocusable(false);
		mListView.setFocusableInTouchMode(false);

		initAdapter();

		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				currentPage = 1;
				mPullToRefreshListView.setHasMoreData(true);
				loadData(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The page is raised before the request; an empty or failed response rolls it
				// back.
				currentPage++;
				PersonalCommentFm.this.loadData(false);
			}
		});
	}

	private int getOtherUserId() {
		// 如果他人Id为默认值的话，假设查看自己帖子
		return mActivity.getIntent().getIntExtra("otherUserId", UserInfoModel.getInstance().getId());
	}

	private void initAdapter() {
		ItemView listener = new ItemView();
		comments = new ArrayList<UserCommentVoModel>();

		mAdapter = new ArtAdapter(mActivity, comments, listener);
		mListView.setAdapter(mAdapter);
	}

	public void loadData(final boolean isRefesh) {

		ArtRequestParams req = new ArtRequestParams();

		// A refresh before onCreateView has built the view does nothing, because the callbacks
		// need the list and adapter.
		if (isRefesh && view == null) {
			return;
		}

		String url = req.getPersonalComments(getOtherUserId());
		req.put("pageIndex", currentPage);

		HttpUtil.get(url, req, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				mPullToRefreshListView.onRefreshComplete();
				String responseString = new String(responseBody);
				Type type = new TypeToken<Response<UserCommentVoModel>>() {
				}.getType();
				Gson gson = new Gson();
				Response<UserCommentVoModel> resp = gson.fromJson(responseString, type);

				if (!resp.isLoginFailure(mActivity)) {

					// Refresh branch: the first page replaces the list, and a null result leaves
					// it empty so the hint is shown.
					if (isRefesh && mListView != null && mAdapter != null && comments != null) {
						comments.clear();
						if (resp.getResult() != null) {
							comments.addAll(resp.getResult());
						}
						hideLoading();
						updateListAdpterView();
					} else {

						List<UserCommentVoModel> list = resp.getResult();
						// Append branch: an empty page marks the end and rolls the page back, e.g.
						// an empty page 2 returns currentPage to 1.
						if (list != null && list.size() > 0) {
							comments.addAll(resp.getResult());
						} else {
							// 表示加载不到数据
							mPullToRefreshListView.setHasMoreData(false);
							currentPage--;
						}
						hideLoading();

						updateListAdpterView();
					}

				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
				// The page is never lowered below 1, and a refresh keeps its reset page.
				if (!isRefesh && currentPage > 1) {
					currentPage--;
				}
				try {
					hideLoading();
					mPullToRefreshListView.onRefreshComplete();
					// A network failure shows the empty view with the connection-failure text
					// instead of the list.
					setEmptyTitle(mFragmentActivity.getResources().getString(R.string.connect_fail));
					dataEmpty();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void updateListAdpterView() {
		// An empty list hides the ListView and shows the no-comments hint through the base
		// fragment's empty view.
		if (comments == null || comments.size() == 0) {
			mListView.setVisibility(View.GONE);
			setEmptyTitle(mActivity.getString(R.string.personal_comment_list_hint));
			dataEmpty();
		} else {
			mListView.setVisibility(View.VISIBLE);
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Builds a centered dark-grey hint label with 30 dp of padding above and below, showing the
	 * string resource strId.
	 */
	protected TextView getHintView(int strId) {
		TextView tv = new TextView(mActivity);
		tv.setWidth(-1);
		tv.setTextColor(0xff333333);
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(DensityUtil.sp2px(mActivity, 6));
		tv.setPadding(0, DisplayUtil.dp2px(mActivity, 30), 0, DisplayUtil.dp2px(mActivity, 30));
		tv.setText(strId);
		return tv;
	}

	private class ItemView implements ItemViewListener {

		@Override
		public View getView(int id, View convertView, ViewGroup parent, Object data) {
			View viewDisplay;
			PersonalCommentItemHelper helper;
			// A recycled view without a tag is inflated afresh, since its helper cannot be
			// recovered.
			if (convertView == null || convertView.getTag() == null) {
				viewDisplay = LayoutInflater.from(mActivity).inflate(R.layout.item_personal_comment, null);
				helper = new PersonalCommentItemHelper(mFragment, viewDisplay);
				viewDisplay.setTag(helper);
			} else {
				viewDisplay = convertView;
				helper = (PersonalCommentItemHelper) viewDisplay.getTag();
			}

			// Built again on every bind so it captures this row's data; the item is removed
			// locally, then the first page is reloaded as a refresh.
			PersonalCommentItemHelper.UpdateCommentListenter listenter = new PersonalCommentItemHelper.UpdateCommentListenter() {

				@Override
				public void update(View v) {
					// Removes by equals; a comment already gone leaves the list as it was.
					comments.remove(data);
					currentPage = 1;
					mPullToRefreshListView.setHasMoreData(true);
					loadData(true);
				}
			};

			helper.updateView((UserCommentVoModel) data);
			helper.setUpdateCommentListenter(listenter);
			return viewDisplay;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 6 marks a comment deleted elsewhere, and the list drops whichever object is
		// stored under "deleteObject".
		if (requestCode == 6) {
			Object obj = ArtGoerApplication.getInstance().getObject("deleteObject");
			comments.remove(obj);
			ArtGoerApplication.getInstance().getObject(null);
			// Only the adapter is notified, so an emptied list keeps its ListView visible until
			// the next load.
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void emptyClick() {
		super.emptyClick();
		showLoading();
		loadData(true);
	}
}
