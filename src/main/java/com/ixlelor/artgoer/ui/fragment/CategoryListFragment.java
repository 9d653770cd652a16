/*
 * Paged search list that shows GalleryModel or UserModel results in one ArtAdapter and draws each
 * row through RecommendItemHelper. setSearchTag is the only entry point for a new key: it resets
 * pageIndex and preKey and calls loadData(true). Scrolling to the end calls loadData(false) for
 * the next page. Both send a POST with preKey and pageIndex, and the reply goes to updateGallery
 * or updateUser. Those clear the list only on a fresh load and append otherwise. The state shared
 * across these calls is preKey, pageIndex and mAllList, which the adapter reads.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.ArtAdapter;
import com.ixlelor.artgoer.ArtBroadcastReceiver;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.RecommendItemHelper;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.core.intf.ItemViewListener;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Search result list for one category (galleries, artists or talents). Results load for the
 * starting tag, for setSearchTag and when a "com.ixlelor.search.found" broadcast carries a new
 * non-blank key, and pages are appended as the list scrolls.
 */
public class CategoryListFragment extends ArtGoerCommonFragment implements ItemViewListener {

	/**
	 * 1-based page number. A new key resets it to 1, and each scroll-to-end increments it before
	 * the request is sent.
	 */
	private int pageIndex = 1;
	private ListView mListView;
	private PullToRefreshListView mPullToRefreshListView;
	private ArtAdapter mAdapter;
	/**
	 * Backing list handed to the adapter when it is created. It is cleared and appended in place,
	 * never replaced, so the adapter always reads the current rows.
	 */
	private List<Object> mAllList;

	/**
	 * The category picks both the request URL and the reply parser. newInstance sets it, and
	 * onCreateView restores it from the arguments when it is null.
	 */
	public ArtistCategory type;
	/**
	 * Last key searched. It starts empty so the first non-blank key always differs and triggers a
	 * load. Repeating the same key does not reload.
	 */
	private String preKey = "";

	public static CategoryListFragment newInstance(ArtistCategory _type, int position, String tag) {
		CategoryListFragment fragment = new CategoryListFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putString("tag", tag);
		// type is set on the field and also stored in the arguments, so a fragment recreated by
		// the system can restore it.
		fragment.type = _type;
		args.putSerializable("type", _type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fm_search_list, container, false);
		if (type == null) {
			type = (ArtistCategory) getArguments().getSerializable("type");
		}
		// The receiver is registered before the first search runs. registerBoradcastReceiver
		// unregisters the same receiver before registering it again.
		registerBoradcastReceiver();
		findViews();
		initAdapter();
		// The arguments must hold a non-null tag, because setSearchTag trims it. The starting tag
		// goes through the same path as any later key.
		setSearchTag(getArguments().getString("tag"));
		return view;
	}

	private void findViews() {
		mPullToRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.itemlist);
		// Pull gestures are off and only scroll-to-bottom loading is on, so onPullUpToRefresh
		// fires only from scrolling.
		mPullToRefreshListView.setPullLoadEnabled(false);
		mPullToRefreshListView.setPullRefreshEnabled(false);
		mPullToRefreshListView.setScrollLoadEnabled(true);

		mListView = mPullToRefreshListView.getRefreshableView();
		mListView.setDivider(null);
		mListView.setVerticalScrollBarEnabled(false);
		mListView.setHorizontalScrollBarEnabled(false);
		mListView.setSelector(R.color.list_color);
		mPullToRefreshListView.setScrollLoadEnabled(true);

		PullToRefreshBase.OnRefreshListener<ListView> listener = new PullToRefreshBase.OnRefreshListener<ListView>() {
			// Pull-down is disabled above, so this callback has no work.
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The page number is bumped before the request. A failed request steps it
				// back, so the next scroll asks for the same page again.
				pageIndex++;
				loadData(false);
			}
		};
		mPullToRefreshListView.setOnRefreshListener(listener);
	}

	private void initAdapter() {
		mAllList = new ArrayList<Object>();
		mAdapter = new ArtAdapter(mFragmentActivity, mAllList, this);
		mListView.setAdapter(mAdapter);
	}

	@Override
	public View getView(int index, View view, ViewGroup parent, Object data) {
		// Rows are recycled. A new view gets a RecommendItemHelper as its tag, and a reused view
		// keeps its helper, which then redraws it for this index's item.
		if (view == null) {
			view = LayoutInflater.from(mFragmentActivity).inflate(
					R.layout.item_recommend, null, false);
			RecommendItemHelper helper = new RecommendItemHelper(this, view);
			view.setTag(helper);
		}
		RecommendItemHelper helper = (RecommendItemHelper) view.getTag();
		// The item is a gallery or a user depending on type; the helper is handed it as it is.
		helper.updateView(mAllList.get(index), null);
		return view;
	}

	/**
	 * isRefresh true means a new key, so the stored results are cleared when the response arrives
	 * and "has more" is re-armed.
	 */
	private void loadData(final boolean isRefresh) {
		showLoading();
		if (isRefresh) {
			mPullToRefreshListView.setHasMoreData(true);
		}
		ArtRequestParams req = new ArtRequestParams();
		String url = "";
		// Organization and talent searches build the URL from ArtRequestParams with the key, while
		// artist searches take ApiRequestParams' URL and also send key as a parameter. Every
		// category other than organization and artist takes the talent branch.
		if (type == ArtistCategory.organization) {
			url = req.getGallerySearch(preKey);
		} else if (type == ArtistCategory.artist) {
			url = new ApiRequestParams().getArtsSearchUrl(preKey);
			req.put("key", preKey);
		} else {
			url = req.getTalentsSearch(preKey);
		}
		// pageIndex is read here, so the page sent is the value after any increment from
		// scrolling.
		req.setPageIndex(pageIndex);
		AsyncHttpResponseHandler res = new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				hideLoading();
				String resp = new String(responseBody);
				// The response is parsed by the type current when the reply arrives, not when the
				// request was sent.
				if (ArtistCategory.organization == type) {
					updateGallery(resp, isRefresh);
				} else {
					updateUser(resp, isRefresh);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				hideLoading();
				mPullToRefreshListView.onRefreshComplete();
				// Never goes below 1, and a failed fresh load leaves pageIndex unchanged. For
				// example, scrolling from page 2 asks for page 3; if that fails, pageIndex returns
				// to 2.
				if (!isRefresh && pageIndex > 1) {
					pageIndex--;
				}
			}
		};
		HttpUtil.getClient().post(url, req, res);
	}

	private void updateGallery(String json, boolean fresh) {
		// The loading footer is ended first, even when the login check fails or the page is empty.
		mPullToRefreshListView.onRefreshComplete();
		Response3<GalleryModel> resq = JSON.parseObject(json,
				new GalleryResponseType(this));
		// A login failure shows the empty state without clearing the stored rows.
		if (!resq.isLoginFailure(mFragmentActivity)) {
			// Rows are cleared only when the reply arrives, so the old results stay visible while
			// a new key loads.
			if (fresh)
				mAllList.clear();
			List<GalleryModel> list = resq.getData();
			// A null data list is treated the same as an empty one.
			if (list != null && list.size() > 0) {
				mAllList.addAll(list);
			} else {
				// An empty first page shows the empty state. An empty later page only stops
				// further scroll loading.
				if (pageIndex == 1) {
					dataEmpty();
				} else {
					mPullToRefreshListView.setHasMoreData(false);
				}
			}
			updateView();
		} else {
			dataEmpty();
		}
	}

	protected void dataEmpty() {
		// Sets the message before the parent shows its empty state.
		emptyTitle = "没找到，汪！";
		super.dataEmpty();
	}

	/**
	 * Same flow as updateGallery, but parses UserModel through UserResponseType; both the artist
	 * and talent categories use it.
	 */
	private void updateUser(String json, boolean fresh) {
		mPullToRefreshListView.onRefreshComplete();
		Response3<UserModel> resq = JSON.parseObject(json,
				new UserResponseType(this));
		if (!resq.isLoginFailure(mFragmentActivity)) {
			if (fresh)
				mAllList.clear();
			List<UserModel> list = resq.getData();
			if (list != null && list.size() > 0) {
				mAllList.addAll(list);
			} else {
				if (pageIndex == 1) {
					dataEmpty();
				} else {
					mPullToRefreshListView.setHasMoreData(false);
				}
			}
			updateView();
		} else {
			dataEmpty();
		}
	}

	private void updateView() {
		mAdapter.notifyDataSetChanged();
	}

	private void clearResult() {
		// Resetting preKey means that searching the previous key again after a blank one reloads
		// it. For example, "cat", then " ", then "cat" loads twice.
		preKey = "";
		mAllList.clear();
		mAdapter.notifyDataSetChanged();
		hideEmptyData();
	}

	private BroadcastReceiver mBroadcastReceiver = new ArtBroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			init(context, intent);
			// Only when isSearchFound holds is the key passed on, and it goes through
			// setSearchTag, so blank and repeated keys behave as they do there.
			if (isSearchFound()) {
				setSearchTag(intent
						.getStringExtra("key"));
			}
		}
	};

	public void setSearchTag(String key) {
		// A whitespace-only key counts as empty and clears the results instead of
		// searching.
		key = key.trim();
		if (key.length() == 0) {
			clearResult();
			return;
		}
		// Only a changed key starts a new search, so repeated broadcasts of the same text
		// do nothing.
		if (!preKey.equals(key)) {
			// Reset before loadData, so the fresh request asks for page 1. For example, after
			// scrolling to page 3, a new key sends page 1.
			pageIndex = 1;
			preKey = key;
			loadData(true);
		}
	}

	protected void registerBoradcastReceiver() {
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction("com.ixlelor.search.found");
		unregisterArtReceiver(mBroadcastReceiver);
		registerArtReceiver(mBroadcastReceiver, mIntentFilter);
	}
}
