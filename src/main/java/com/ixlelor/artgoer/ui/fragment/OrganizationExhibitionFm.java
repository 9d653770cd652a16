/*
 * Shows one gallery's exhibitions in a pull-to-refresh list whose header holds the gallery's own
 * details. The first load and every pull-down run two requests in a chain. loadData fetches the
 * gallery record and pushes it into the parent activity's header helper. Only when that succeeds
 * without a login failure does it call loadExhibitsData, which fetches one page of exhibitions for
 * currentPage into displayModels. Scrolling to the end bumps currentPage and runs only the
 * exhibitions request, and the fragment itself builds each row through getView.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.ArtAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.DisplayItemHelper;
import com.ixlelor.artgoer.business.viewhelper.OrganizationHelper;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.core.intf.ItemViewListener;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.data.DisplayModels;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.ui.activity.OrganizationHomePageActivity;
import com.ixlelor.frame.util.ArtUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 画廊页面-展讯
 * 
 */
@SuppressLint("ValidFragment")
public class OrganizationExhibitionFm extends ArtGoerCommonFragment implements ItemViewListener {

	/**
	 * Cast from getActivity in onCreateView, so hosting this fragment in any other activity throws
	 * ClassCastException; it receives the gallery model and owns the header helper.
	 */
	private OrganizationHomePageActivity parentActivity;
	private ListView mListView;
	private PullToRefreshListView mPullToRefreshListView;
	private ArtAdapter mAdapter;
	/**
	 * Backing list shared with mAdapter and mutated in place, so each change must be followed by
	 * updateListView.
	 */
	private List<DisplayModel> displayModels;
	/**
	 * One-based page sent as pageIndex; a pull-up raises it before the request, and an empty page
	 * or a failed pull-up lowers it again.
	 */
	private int currentPage = 1;
	protected int page;
	protected boolean isEnd;
	protected boolean flag;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		parentActivity = (OrganizationHomePageActivity) getActivity();
		view = inflater.inflate(R.layout.fm_organization_display, container, false);
		// initView must run first: it creates the header helper, the list and displayModels, which
		// the response callbacks use.
		initView();
		showLoading();
		// A first load is not a refresh, so exhibits are appended to the still-empty list.
		loadData(false);
		return view;
	}

	private void initAdapter() {
		displayModels = new ArrayList<DisplayModel>();
		// Passing this as the ItemViewListener makes the adapter build its rows through getView
		// below.
		mAdapter = new ArtAdapter(getActivity(), displayModels, this);

		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the list has a header view, so item positions are shifted by one
				int index = position - 1;
				// Ignores taps on the header (position 0 gives index -1) and on any row past the
				// data.
				if (index < 0 || index >= displayModels.size()) {
					return;
				}
				DisplayModel model = displayModels.get(index);

				ArtActivitesManager.toDisplayDetail(getActivity(), model.getId(), model.getExhibitNum() + "");
			}
		});
	}

	public void updateListView() {
		mAdapter.notifyDataSetChanged();
	}

	private int getGalleryId() {
		// Gallery id from the launching intent, 0 when the extra is missing; both requests use it.
		return mFragmentActivity.getIntent().getIntExtra("galleryId", 0);
	}

	/**
	 * 加载数据
	 * 
	 * @param isRefresh
	 *            是否是刷新
	 */
	private void loadData(final boolean isRefresh) {

		final ArtRequestParams req = new ArtRequestParams();
		String url = req.getGalleryInfo(getGalleryId());
		HttpUtil.getClient().get(url, req, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String responseString = new String(responseBody);

				Logger.info("机构信息:" + responseString);

				Type type = new TypeToken<Response2<GalleryModel>>() {
				}.getType();
				Gson gson = new Gson();
				Response2<GalleryModel> resp = gson.fromJson(responseString, type);

				// A login failure stops the chain here, so the exhibitions request is never sent.
				if (!resp.isLoginFailure(mFragmentActivity)) {
					updateView(resp.getResult());
					loadExhibitsData(isRefresh);
				}
				// Ends the refresh indicator while the exhibitions request may still be pending;
				// that request's callbacks end it again.
				mPullToRefreshListView.onRefreshComplete();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
				try {

					hideLoading();
					mPullToRefreshListView.onRefreshComplete();
					ArtUtils.showMsg(mFragmentActivity, "画廊信息获取失败");
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	private void updateView(GalleryModel galleryModel) {
		// Stored on the parent activity so the activity holds the latest gallery record; the
		// helper redraws the header from it.
		parentActivity.mGalleryModel = galleryModel;
		parentActivity.mOrganizationHelper.updateView(galleryModel);
	}

	/**
	 * 加载画廊展览信息
	 */
	private void loadExhibitsData(final boolean isRefresh) {
		ArtRequestParams req = new ArtRequestParams();
		final String url = req.getGalleryExhibitsInfo(getGalleryId());

		req.put("pageIndex", currentPage);
		HttpUtil.getClient().get(url, req, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				hideLoading();
				String responseString = new String(responseBody);
				mPullToRefreshListView.onRefreshComplete();
				Type type = new TypeToken<Response2<DisplayModels>>() {
				}.getType();
				Gson gson = new Gson();
				Response2<DisplayModels> resp = gson.fromJson(responseString, type);
				if (!resp.isLoginFailure(mFragmentActivity)) {
					// The list is cleared only once the refresh response arrives, so old rows stay
					// visible until the new page replaces them.
					if (isRefresh) {
						displayModels.clear();
					}
					// An empty or missing page marks the list as having no more data and rolls the
					// page back, e.g. an empty page 3 leaves currentPage at 2.
					if (resp.getResult().exhibitVos == null || resp.getResult().exhibitVos.size() == 0) {
						mPullToRefreshListView.setHasMoreData(false);
						currentPage--;
					}

					if (resp.getResult().exhibitVos != null) {
						displayModels.addAll(resp.getResult().exhibitVos);
					}
					updateListView();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
				try {

					// A refresh has already reset the page to 1, so only a failed pull-up is
					// rolled back, e.g. from 2 to 1.
					if (!isRefresh) {
						currentPage--;
					}
					mPullToRefreshListView.onRefreshComplete();
					hideLoading();
					ArtUtils.showMsg(mFragmentActivity, "画廊信息获取失败，code：" + statusCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void initView() {
		View headerview = LayoutInflater.from(mFragmentActivity).inflate(R.layout.layout_organization_and_personal, null, false);
		// The helper must exist before any gallery response arrives, since updateView calls it
		// through the parent activity.
		parentActivity.mOrganizationHelper = new OrganizationHelper(getActivity(), headerview);

		mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.itemlist);
		// Loading more is triggered by scrolling to the end rather than by a pull-up gesture.
		mPullToRefreshListView.setPullLoadEnabled(false);
		mPullToRefreshListView.setScrollLoadEnabled(true);

		mListView = mPullToRefreshListView.getRefreshableView();
		// Added before initAdapter calls setAdapter, which older Android versions require for
		// header views.
		mListView.addHeaderView(headerview);

		mListView.setDivider(null);
		mListView.setSelector(R.color.list_color);
		mListView.setFocusable(false);
		mListView.setFocusableInTouchMode(false);
		initAdapter();

		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull-down starts over at page 1, allows more pages again and reloads the
				// gallery record before the exhibitions.
				currentPage = 1;
				mPullToRefreshListView.setHasMoreData(true);
				loadData(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				currentPage++;
				loadExhibitsData(false);
			}
		});
	}

	@Override
	public View getView(int id, View convertView, ViewGroup parent, Object data) {
		View viewDisplay;
		DisplayItemHelper helper;
		// Recycled rows keep their DisplayItemHelper in the view tag, so only new rows are
		// inflated.
		if (convertView == null) {
			viewDisplay = LayoutInflater.from(getActivity()).inflate(R.layout.item_display_style_2, null);

			helper = new DisplayItemHelper(getActivity(), viewDisplay);
			viewDisplay.setTag(helper);
		} else {
			viewDisplay = convertView;
			helper = (DisplayItemHelper) viewDisplay.getTag();
		}
		DisplayModel dis = (DisplayModel) data;
		helper.updateView(dis);

		return viewDisplay;
	};

}
