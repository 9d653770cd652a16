/*
 * Home recommend list: a pull-to-refresh ListView with the topic banner as its first header,
 * filled page by page from the home list request. onCreateView fetches the banner topics, with
 * retries, and the first page. Pull-down and filter changes reset to page one and replace the
 * items, while scrolling to the end asks for the next page and appends it. The time and city codes
 * chosen in the filter popup go into each request URL. A blank header is shown when the list is
 * empty.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.ArtAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.ArtgoerRecommendItemHelper;
import com.ixlelor.artgoer.core.intf.ItemViewListener;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.data.HomeVoModel;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.ui.popwindow.FilterPopDialog;
import com.ixlelor.frame.util.ArtUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class ArtgoerRecommendFm extends ArtgoerRecommendBannerFm implements ItemViewListener {

	
	private final String TAG = ArtgoerRecommendFm.class.getSimpleName();
	
	private PullToRefreshListView mPullToRefreshListView;
	private ListView listView;
	private List<HomeVoModel> itemdata;
	private ArtAdapter mAdapter;
	/**
	 * Page number sent with the next home list request; it starts at 1.
	 */
	private int pageIndex;
	private FilterPopDialog mPopDialog;
	/**
	 * Both codes start at "0" and are only changed by onFilterResult.
	 */
	private String timeSort = "0";
	private String citySort = "0";
	
	/**
	 * Header added only while the list holds no items.
	 */
	private View isNullView;
	 
	private void initFilter(){
		mPopDialog = FilterPopDialog.newInstance(mFragmentActivity);
        // 注册筛选事件
        mPopDialog.registerFilter(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		isNullView = inflater.inflate(R.layout.comment_is_null, null, false);
		((TextView)isNullView.findViewById(R.id.hinttext)).setText("");
		
		pageIndex = 1;
		// initView adds the banner header before initAdapter sets the adapter, an order older
		// ListView versions require.
		initView();
		initFilter();
		initAdapter();
		getSpecialData();
		loadHomeVo(true);
		return view;
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		// The filter is registered again on each click before the popup shows; the y offset of
		// minus the button height lifts the popup to the button's top edge.
		View.OnClickListener rightonclick = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setOnEvent(R.string.um_exhibit_list_to_filter);
				mPopDialog.registerFilter(ArtgoerRecommendFm.this);
				mPopDialog.showAsDropDown(v, 0, v.getHeight()* -1);
			}
		};

		mTitleBar.setRightButton(R.drawable.home_btn_classify, rightonclick);
	}
	
	
	
	// 筛选
	@Override
	public void onFilterResult(Bundle bundle) {
		super.onFilterResult(bundle);
		String timeType = bundle.getString("TimeCode");
		String cityType = bundle.getString("CityCode");
		// Reloads only when either code changed, so choosing the same filter again makes no
		// request.
		if ((!timeSort.equals(timeType)) || (!citySort.equals(cityType))) {
			timeSort =timeType;
			citySort = cityType;
			// Paging is reset so results for the new filter start at page one and replace the old
			// items.
			mPullToRefreshListView.setHasMoreData(true);
			pageIndex = 1;
			loadHomeVo(true);
		}

	}
	
	private void initView() {
		mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.itemlist);
		// 得到实际的ListView
		listView = mPullToRefreshListView.getRefreshableView();
		
		listView.setDivider(null);
		// 禁用滚动条
		listView.setVerticalScrollBarEnabled(false);
		listView.setHorizontalScrollBarEnabled(false);
		listView.setSelector(R.color.list_color);
		
		mPullToRefreshListView.setVisibility(View.VISIBLE);
		
		// set banner
		listView.addHeaderView(bannerView);
		
		initListenter();
		
	}
	
	private void initAdapter() {
		// init adapter
		itemdata = new ArrayList<HomeVoModel>();
		mAdapter = new ArtAdapter(mFragmentActivity, itemdata, this);
		listView.setAdapter(mAdapter);
	}
	
	private void initListenter() {
		
		/* disable pullup */
		mPullToRefreshListView.setPullLoadEnabled(false);
		mPullToRefreshListView.setPullRefreshEnabled(true);
		mPullToRefreshListView.setScrollLoadEnabled(true);
		PullToRefreshBase.OnRefreshListener<ListView> pullListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-down restores the more-data flag that an empty page may have cleared.
				mPullToRefreshListView.setHasMoreData(true);
				pageIndex = 1;
				loadHomeVo(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The page is raised before the request; loadHomeVo(false) appends without
				// clearing.
				pageIndex++;
				loadHomeVo(false);
			}
		};

		mPullToRefreshListView.setOnRefreshListener(pullListener);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
			}
			
		});
		
	}

	
	/**
	 * A null list adds nothing; the blank header is removed first so at most one copy is ever
	 * attached.
	 */
	private void updateView(List<HomeVoModel> list) {
		if (null != list)
			itemdata.addAll(list);

		// remove and add empty view
		listView.removeHeaderView(isNullView);
		if (itemdata.size() == 0)
			listView.addHeaderView(isNullView);
		
		mAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("首页");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("首页");
	}
	
    private void loadHomeVo(final boolean isRefresh) {
    	// A refresh scrolls back to the top; the loading view shows only for the first page.
    	if (isRefresh)
    		listView.setSelection(0);
    	
    	if (pageIndex == 1)
    		showLoading();

    	ArtRequestParams req = new ArtRequestParams();
    	String url = req.getHomeList(citySort, timeSort);
    	req.setPageIndex(pageIndex);
    	
    	AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				
				final String str = new String(responseBody);

	    		Type type = new TypeToken<Response3<HomeVoModel>>() {}.getType();
	    		Gson gson = new Gson();
	    		
				Response3<HomeVoModel> resp = gson.fromJson(str, type);
				
				mPullToRefreshListView.onRefreshComplete();
				
				// Clearing waits for the response, so a failed refresh keeps the old items on
				// screen.
				if (isRefresh)
					itemdata.clear();
				
				List<HomeVoModel> list = resp.getData();
				// An empty page ends paging and steps pageIndex back, e.g. page 3 returning no
				// items leaves pageIndex at 2; a null list leaves both unchanged.
				if (list != null && list.size() == 0) {
					mPullToRefreshListView.setHasMoreData(false);
					pageIndex--;
				}
				
				updateView(list);
				
		    	hideLoading();

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					// pageIndex goes back on a failed page-up request, so the next scroll asks for
					// that page again.
					if (!isRefresh && pageIndex > 1)
						pageIndex--;
					mPullToRefreshListView.onRefreshComplete();
					hideLoading();
					ArtUtils.showMsg(mFragmentActivity, "网络异常,请稍后再试！");
			}
		};
		
		HttpUtil.getClient().get(url, req, handler);

    }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent, Object data) {
		ArtgoerRecommendItemHelper helper; 
		if (convertView == null) {
			convertView = LayoutInflater.from(mFragmentActivity).inflate(R.layout.item_artgoer_recommend_2, null, false);
			helper = new ArtgoerRecommendItemHelper(mFragmentActivity, convertView);
			convertView.setTag(helper);
		} else {
			helper = (ArtgoerRecommendItemHelper) convertView.getTag();
		}
		
		helper.line.setVisibility(View.GONE);
		helper.updateView((HomeVoModel) data);
		
		return convertView;
	}
	
	private void getSpecialData() {
		ArtRequestParams req = new ArtRequestParams();
		String url = req.getSpecialUrl();
		
		// A retry count of 3 allows up to four requests in all.
		reloadSpecialData(url, req, 3);
	}
	
	private void reloadSpecialData(final String url, final ArtRequestParams req, final int retry) {
		
		AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {

			@Override
			public void onFailure(int code, Header[] headers, byte[] responseBody, Throwable error) {
				
				// Only code 0, where no HTTP status came back, is retried; any other failure is
				// dropped without logging.
				if(code == 0) {
					/* retry up to three times */
					if(retry > 0)
						reloadSpecialData(url, req, retry - 1);
					else
						Log.e(TAG, "reloadSpecialData on failure code is " + code);
				}
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				final String str = new String(responseBody);
				// Parsed with fastjson, while the home list uses Gson; the topics go straight to
				// bannerInit.
				Response3<TopicVoModel> resp = JSON.parseObject(str, new TypeReference<Response3<TopicVoModel>>(){});
				List<TopicVoModel> list = resp.getData();

				bannerInit(list);
			}
		};
		
		HttpUtil.getClient().get(url, req, handler);
	}
	
}
