/*
 * Builds a list of discovery sections: half a second after the view is created it fetches the
 * discover feed over HTTP with retries. Each non-empty category list in the result becomes one
 * section row, and the list is redrawn. Pulling down reruns the same fetch. The fragment hands
 * itself to ArtAdapter as the row listener, so getView builds each row from the shared itemdata
 * list. A separate special-data request parses topics with fastjson and passes them to bannerInit.
 */
package com.ixlelor.artgoer.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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
import com.ixlelor.artgoer.business.viewhelper.DiscoverItemHelper;
import com.ixlelor.artgoer.core.intf.ItemViewListener;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.data.DiscoverHomeModel;
import com.ixlelor.artgoer.data.DiscoverySecondHomeVo;
import com.ixlelor.artgoer.data.DiscoverySecondModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TopicVoModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 
 * @说明：发现
 * 
 */
public class DiscoverFm extends BaseDiscoverFm implements ItemViewListener{

	private final String TAG = DiscoverFm.class.getSimpleName();
	private PullToRefreshListView mPullToRefreshListView;
	private ArtAdapter mAdapter;
	private ListView listView;
	private Handler handler = new Handler();
	/**
	 * The same list instance is given to ArtAdapter, and updateData clears and refills it in place
	 * rather than replacing it, so the adapter always sees the current rows.
	 */
	private List<DiscoverHomeModel> itemdata;
	/**
	 * Section labels, indexed by section type minus one in setItemDiscover; the types used go up
	 * to 7, so the resource array must hold at least seven entries.
	 */
	private String[] arr;
	
	/**
	 * 延迟请求数据
	 */
	private Runnable LOAD_DATA = new Runnable() {

		@Override
		public void run() {
			loadDiscoverData();
		}
	};

	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Labels are loaded before any request starts, because setItemDiscover reads arr when a
		// response arrives.
		arr=getResources().getStringArray(R.array.discover_label_name);
		findViews();
		initAdapter();
		//设置监听
		initListenter();
		showLoading();
		// The first load runs through the handler 500 ms later, with the loading indicator already
		// showing.
		handler.postDelayed(LOAD_DATA, 500L);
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
		itemdata = new ArrayList<DiscoverHomeModel>();
		mAdapter = new ArtAdapter(mFragmentActivity, itemdata, this);
		listView.setAdapter(mAdapter);
	}
	
	private void getSpecialData(){
		ArtRequestParams req = new ArtRequestParams();
		String url = req.getSpecialUrl();
		// Starting with 3 retries allows up to four requests: the retry count goes 3, 2, 1 and
		// then 0, and a failure at 0 is only logged.
		reloadSpecialData(url, req, 3);
	}
	
	private void reloadSpecialData(final String url, final ArtRequestParams req,
			final int retry) {
		AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(int code, Header[] headers, byte[] responseBody, Throwable error) {
				// Only a status code of 0 leads to a retry or a log line; any other failure code
				// is ignored by this handler.
				if (code == 0){
					if(retry > 0){
						int re = retry - 1;
						reloadSpecialData(url,req, re);
					}else{
						Log.e(TAG, "reloadSpecialData on failure code is " + code);
					}
				}
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				String str = new String(responseBody);
				 hideLoading();
				 // The TypeReference subclass keeps the generic type, so fastjson can build
				 // Response3 holding TopicVoModel items.
				 Response3<TopicVoModel> resp = JSON.parseObject(str, new TypeReference<Response3<TopicVoModel>>(){});
				 List<TopicVoModel> list = resp.getData();
				 bannerInit(list);
			}
		};
		HttpUtil.getClient().get(url, req, handler);
	}
	
	
	private void initListenter() {
		// 是否支持上下拉加载更多的功能 true为支持
		mPullToRefreshListView.setPullLoadEnabled(false);
		mPullToRefreshListView.setScrollLoadEnabled(false);
		// 设置上下拉监听器
		PullToRefreshBase.OnRefreshListener<ListView> listener = new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// The more-data flag is reset before each pull-down reload.
				mPullToRefreshListView.setHasMoreData(true);
				loadDiscoverData();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
			}
		};
		mPullToRefreshListView.setOnRefreshListener(listener);
	}
	
	private void loadDiscoverData() {
		ArtRequestParams req = new ArtRequestParams();
		reloadDiscoverData(req, 3);
	}
	
	private void reloadDiscoverData(final ArtRequestParams req,
			final int retry) {
		String url = req.getDiscoverUrl();
		AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(int code, Header[] headers, byte[] responseBody, Throwable error) {
				// A code of 0 with retries left sends the same request again; anything else ends
				// the pull-down animation and hides the loading indicator.
				if (code == 0 && retry > 0){
					int re = retry - 1;
					reloadDiscoverData(req, re);
				}else{
					Log.e(TAG, "reloadDiscoverDatare on failure code is" + code);
					mPullToRefreshListView.onRefreshComplete();
					hideLoading();
				}
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// The pull-to-refresh header is ended here on success, and in onFailure once no
				// retry remains.
				mPullToRefreshListView.onRefreshComplete();
				// A null body becomes an empty string, for which Gson returns null; that is why
				// resp is checked before getResult.
				String str = responseBody == null ? "" : new String(responseBody);
				hideLoading();
	    		Type type = new TypeToken<Response2<DiscoverySecondHomeVo>>(){}.getType(); 
	    		Gson gson=new Gson(); 
	    		Response2<DiscoverySecondHomeVo> resp = gson.fromJson(str, type);
	    		DiscoverySecondHomeVo vo = resp == null ? null : resp.getResult();
	    		// With no result, the previous rows stay in itemdata, but the adapter is still
	    		// notified below.
	    		if (vo != null) {
	    			updateData(vo);
	    		}
				updateView();
			}
		};
		HttpUtil.getClient().get(url, req, handler);
	}

	private void updateView() {
		mAdapter.notifyDataSetChanged();
	}

	
	
	/**
	 * Rows are rebuilt in this fixed order (exhibits, galleries, curators, artists, collectors,
	 * VIP users), so the display order does not follow the type numbers 1, 2, 6, 3, 7, 4, and type
	 * 5 is never produced.
	 */
	private void updateData(DiscoverySecondHomeVo model){
		itemdata.clear();
		setItemDiscover(1, model.listExhibit);
		setItemDiscover(2, model.listGallery);
		setItemDiscover(6, model.listCurator);
		setItemDiscover(3, model.listArtist);
		setItemDiscover(7, model.listCollector);
		setItemDiscover(4, model.listVipUsers);
	}
	private void setItemDiscover(int type,List<DiscoverySecondModel> list){
		// A null or empty category adds no row, so the list can end up with fewer than six
		// sections.
		if(list==null||list.size()==0)return;
		DiscoverHomeModel model=new DiscoverHomeModel();
		int size=12;
		// Each section shows at most 12 entries; for example, 20 artists becomes subList(0, 12),
		// which is a view over the received list, not a copy.
		List<DiscoverySecondModel> list1=(list.size()>size)?list.subList(0, size):list;
		model.type=type;
		// For example, curators use type 6 and so take their title from arr[5].
		model.typeName=arr[type-1];
		model.worksList=list1;
		itemdata.add(model);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The page-tracking start here is paired with onPageEnd in onPause, under the same page
		// name.
		MobclickAgent.onPageStart("发现"); // 统计页面
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("发现");
	}

	/**
	 * Types 2, 3, 4, 6 and 7 give 8; any other type, such as 1 for exhibits, gives 6.
	 */
	protected int getNumCount(int seletTage) {
		if(seletTage == 2 || seletTage == 3 || seletTage == 4 || seletTage == 6 || seletTage == 7){
			return 8;
		}
		return 6;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent,Object item) {
		View viewItem;
		DiscoverItemHelper helper;
		// Rows are recycled: a new row stores its DiscoverItemHelper as the view tag, and a reused
		// row takes the helper back from that tag.
		if (convertView == null) {
			viewItem = LayoutInflater.from(mFragmentActivity).inflate(R.layout.item_discover, null,false);
			helper = new DiscoverItemHelper(mFragmentActivity,viewItem);
			viewItem.setTag(helper);
		} else {
			viewItem = convertView;
			helper = (DiscoverItemHelper) viewItem.getTag();
		}

		helper.updateView((DiscoverHomeModel) item);
		return viewItem;
	}
	
	
}
