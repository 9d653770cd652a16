/*
 * Shows hot works as a paged two-column waterfall. Page 1 loads after a 500 ms delay, and
 * pull-to-refresh resets to page 1 and replaces the list. Scrolling near the end, or a "load next
 * works" broadcast whose aimId matches, moves to the next page and appends it. mHasRequestedMore
 * blocks scroll-triggered loads while a request is pending or once no more data came back. After a
 * non-empty appended page, a reply broadcast carrying the same id is sent. Tapping an item opens
 * the works screen with the whole list and the tapped position.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huewu.pla.lib.internal.PLA_AbsListView;
import com.huewu.pla.lib.internal.PLA_AdapterView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.ArtBroadcastReceiver;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.exhibition.ExhibitionWaterFlowAdapter;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserLikeModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.ui.activity.WorksActivity;
import com.ixlelor.frame.util.XMultListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

@SuppressLint("ValidFragment")
public class HotWorkFm extends ArtGoerCommonFragment implements XMultListView.IXListViewListener {

	private XMultListView mGridView;
	private View user_footer;
	private float lastX = 0;
	private float lastY = 0;
	private Handler handler = new Handler();
	protected boolean flag;
	/**
	 * Starts at 1, is raised before each append request and is reset by onRefresh; it is not
	 * lowered again when a request fails.
	 */
	private int currentPage = 1;
	/**
	 * Total shown on the works screen; it is 100 when the launching intent has no workNum extra.
	 */
	private int workNum = 0;
	private List<ExhibitWorkVoModel> exhibitWorksModels;
	protected ProgressBar foot_bar;
	private ExhibitionWaterFlowAdapter adapter;
	/**
	 * True while a scroll-triggered page is pending or after a page came back too short or empty;
	 * onScroll does nothing while it is set.
	 */
	private boolean mHasRequestedMore;
	WorksActivity.Params mParams;

	/**
	 * 延迟请求数据
	 */
	private Runnable LOAD_DATA = new Runnable() {

		@Override
		public void run() {
			loadData(true);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mParams = new WorksActivity.Params();
		// The receiver is registered when the view is created and unregistered in onDetach;
		// registerBoradcastReceiver also unregisters it first.
		registerBoradcastReceiver();
		workNum = mFragmentActivity.getIntent().getIntExtra("workNum", 100);
		view = inflater.inflate(R.layout.fm_exhibition, container, false);
		exhibitWorksModels = new ArrayList<ExhibitWorkVoModel>();
		initView();
		showLoading();
		handler.postDelayed(LOAD_DATA, 500L);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	private void loadData(final boolean isRefresh) {
		ArtRequestParams req = new ArtRequestParams();
		// The page sent to the server comes from currentPage, so callers must set that field
		// before calling loadData.
		req.put("pageIndex", currentPage);
		String url = req.getHotWorkInfo();
		Log.e("artgoer", url+"?"+req.toString());
		HttpUtil.getClient().get(url, req, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				mGridView.stopRefresh();
				hideLoading();
				String str = new String(responseBody);
				Type type = new TypeToken<Response2<UserLikeModel>>() {
				}.getType();
				Gson gson = new Gson();
				Response2<UserLikeModel> resp = gson.fromJson(str, type);
				if (!resp.isLoginFailure(mFragmentActivity)) {
					UserLikeModel userLikeModel = resp.getResult();
					updateLikeView(userLikeModel, isRefresh);
				}
			}

			@Override
			public void onFailure(int code, Header[] headers, byte[] responseBody, Throwable error) {
				// release loading
				try {
					mGridView.stopRefresh();
					hideLoading();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	protected void updateLikeView(UserLikeModel userLikeModel, boolean isRefresh) {
		// A refresh replaces the list; otherwise the new page is appended to it.
		if (isRefresh) {
			exhibitWorksModels.clear();
			if (userLikeModel.getWorks() != null) {
				exhibitWorksModels.addAll(userLikeModel.getWorks());
			}
			// A first page of 10 or more works shows the footer spinner and allows scroll loading;
			// 9 or fewer hides it and stops further scroll loads.
			if (exhibitWorksModels.size() >= 10) {
				foot_bar.setVisibility(View.VISIBLE);
				mHasRequestedMore = false;
			} else {
				mHasRequestedMore = true;
				foot_bar.setVisibility(View.GONE);
			}
		} else {
			// Any non-empty appended page keeps loading enabled and tells listeners through
			// sendMsg; an empty page stops further scroll loads.
			if (userLikeModel.getWorks() != null && userLikeModel.getWorks().size() > 0) {
				exhibitWorksModels.addAll(userLikeModel.getWorks());
				foot_bar.setVisibility(View.VISIBLE);
				mHasRequestedMore = false;
				sendMsg();
			} else {
				mHasRequestedMore = true;
				foot_bar.setVisibility(View.GONE);
			}
		}
		adapter.notifyDataSetChanged();
	}

	private void initView() {
		// Each column is half the screen width, for example 540 px on a 1080 px screen.
		adapter = new ExhibitionWaterFlowAdapter(getActivity(), exhibitWorksModels, DisplayUtil.getScreenWidth(getActivity()) / 2);
		mGridView = (XMultListView) view.findViewById(R.id.grid_view);
		mGridView.setPullLoadEnable(true);
		user_footer = LayoutInflater.from(mFragmentActivity).inflate(R.layout.drop_down_list_footer, null);
		foot_bar = (ProgressBar) user_footer.findViewById(R.id.drop_down_list_footer_progress_bar);
		foot_bar.setVisibility(View.GONE);
		mGridView.addFooterView(user_footer);
		mGridView.setXListViewListener(this);
		mGridView.setOnScrollListener(new PLA_AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (mHasRequestedMore)
					return;
				// For example, with 20 works loaded, first visible 15 plus 7 visible gives 22,
				// which is more than 21, so page 2 is requested.
				int lastInScreen = firstVisibleItem + visibleItemCount;
				if (totalItemCount > 2 && (exhibitWorksModels.size() > 0) && (lastInScreen > exhibitWorksModels.size() + 1)) {
					// The flag is set before the request, so scroll events that arrive while it is
					// pending do not send more requests.
					mHasRequestedMore = true;
					currentPage++;
					loadData(false);
				}
			}
		});
		mGridView.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
				// The tapped position is shifted down by one before it is passed on, so position 1
				// becomes index 0 of the list.
				mParams.position = position - 1;
				mParams.workCount = workNum;
				setOnEvent(R.string.um_hot_work_list_to_work_detail);
				ArtActivitesManager.toWorks(mFragmentActivity, exhibitWorksModels, mParams);
			}
		});
		mGridView.setAdapter(adapter);
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		// The footer is removed and added again so it sits at the end of the list, and it is shown
		// before page 1 reloads.
		mGridView.removeFooterView(user_footer);
		mGridView.addFooterView(user_footer);
		user_footer.setVisibility(View.VISIBLE);
		adapter.setInitTag();
		loadData(true);
	}

	@Override
	public void onLoadMore() {
	}

	protected boolean isAim(String aimId) {
		if (null == mParams)
			return false;
		else
			return mParams.id.equals(aimId);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		unregisterArtReceiver(mBroadcastReceiver);
	}

	private void sendMsg() {
		Intent intent = new Intent();
		// The reply carries the same id used to match incoming requests in isAim.
		intent.putExtra("aimId", mParams.id);
		intent.setAction("com.ixlelor.load.next.works.back");
		sendArtBroadcast(intent);
	}

	protected void registerBoradcastReceiver() {
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction("com.ixlelor.load.next.works");
		unregisterArtReceiver(mBroadcastReceiver);
		registerArtReceiver(mBroadcastReceiver, mIntentFilter);
	}

	/** 接收广播的畅体 */
	private BroadcastReceiver mBroadcastReceiver = new ArtBroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			init(context, intent);
			if (isLoadNextWorks()) {
				String aimId = intent.getStringExtra("aimId");
				// A matching broadcast appends the next page even while mHasRequestedMore is set,
				// because the flag is checked only in onScroll.
				if (isAim(aimId)) {
					currentPage++;
					loadData(false);
				}
			}
		}
	};

}
