/*
 * Shows a paged, pull-to-refresh list of trend items fetched from the server, one page per
 * request. onCreateView registers a login receiver, sets up the list and posts LOAD_DATA half a
 * second later. Every load goes through loadDynamicData, whose success handler passes the page to
 * updateView, which builds the adapter on the first result and appends on later ones. currentPage
 * is the shared cursor: pull-down, retry and login reset it to 1, scrolling to the end raises it,
 * and an empty page or a failed later page lowers it again.
 */
package com.ixlelor.artgoer.business.found;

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
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.ArtBroadcastReceiver;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.DynamicAdapter;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.TrendVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;

import java.util.List;

import org.apache.http.Header;

@SuppressLint("NewApi")
public class DynamicFm extends ArtGoerCommonFragment {

    private final String TAG = "Artgoer";
    private PullToRefreshListView mListView;
    private DynamicAdapter mAdapter;
    private ListView listView;
    /**
     * One-based page index sent as pageIndex. It is raised before a next-page request and lowered
     * afterwards if that page comes back empty or fails, so the next scroll asks for the same page
     * again.
     */
    private int currentPage = 1;
    private Handler handler = new Handler();
    /**
     * Set by onActivityResult for request code 1101 and consumed by onResume, which reloads once
     * the user is logged in.
     */
    private boolean isOutLogin = false;
    private final String hintStr = "关注你喜欢的人和机构，看他们在做什么";
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        registerBoradcastReceiver();
        view = inflater.inflate(R.layout.fm_dynamic, container, false);
        findViews();
        showLoading();
        // The first load is not run here but posted through LOAD_DATA half a second after the view
        // is returned.
        handler.postDelayed(LOAD_DATA, 500);
        return view;
    }

    private Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            loadDynamicData(true,true);
        }
    };
    
    private void findViews() {
        mListView = (PullToRefreshListView) view.findViewById(R.id.itemlist);
        // Pull-up is off but scroll loading is on, so reaching the end of the list fires
        // onPullUpToRefresh to fetch the next page.
        mListView.setPullLoadEnabled(false);
        mListView.setScrollLoadEnabled(true);
        listView = mListView.getRefreshableView();
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setSelector(R.color.list_color);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // An earlier empty page switches more-data off; a pull-down starts over from page
                // 1, so more-data is switched back on.
                currentPage = 1;
                mListView.setHasMoreData(true);
                loadDynamicData(true,false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with pages 1 and 2 shown, scrolling to the end requests page 3; if page
                // 3 comes back empty, the success handler lowers the index back to 2.
                currentPage++;
                loadDynamicData(false,false);
            }
        });
    }
    
    protected void registerBoradcastReceiver() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.ixlelor.login.out");
        mIntentFilter.addAction("com.ixlelor.login.in");
        unregisterArtReceiver(mBroadcastReceiver);
        registerArtReceiver(mBroadcastReceiver, mIntentFilter);
    }
    
    private BroadcastReceiver mBroadcastReceiver = new ArtBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            init(context, intent);
            if (isLoginOut()) {
                currentPage = 1;
                // mAdapter is null until the first successful response, so there may be nothing
                // to clear yet.
                if (mAdapter != null) {
                    mAdapter.clearData();
                    mAdapter.notifyDataSetChanged();
                }
            } else if (isLoginIn()) {
                // Dropping the adapter makes updateView build a new one from the next page and set
                // it on the list, instead of appending to the rows of the previous user.
                currentPage = 1;
                mAdapter = null;
                mListView.setHasMoreData(true);
                loadDynamicData(true,true);
            }
        }
    };
    
    /**
     * A null adapter means nothing has been shown yet, so a new adapter is set on the list;
     * otherwise the page is appended. In both cases an adapter with zero rows hides the list and
     * shows hintStr as the empty state.
     */
    private void updateView(List<TrendVoModel> list) {
        if (mAdapter == null) {
            mAdapter = new DynamicAdapter(this);
            mAdapter.setData(list);
            listView.setAdapter(mAdapter);
        } else {
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();
        }

        if (mAdapter.getCount() == 0) {
            mListView.setVisibility(View.GONE);
            setEmptyTitle(hintStr);
            dataEmpty();
        }
    }


    /**
     * Requests page currentPage of trends; isRefresh makes the success handler clear existing rows
     * before adding the new page.
     */
    private void loadDynamicData(final boolean isRefresh , final boolean isShowLoading) {
        ArtRequestParams req = new ArtRequestParams();
        req.put("pageIndex", currentPage);
        String url = req.getTrends();
          Log.e(TAG, "Trend url is " + url + "?" + req.toString());
        HttpUtil.get(url, req, new AsyncHttpResponseHandler() {
            public void onSuccess(int code, Header[] headers, byte[] response) {
                hideLoading();
                hideEmptyData();
                mListView.setVisibility(View.VISIBLE);
                mListView.onRefreshComplete();
                String json = new String(response);
                Logger.info("动态数据:"+json);
                Response3<TrendVoModel> resp = JSON.parseObject(json, new TypeReference<Response3<TrendVoModel>>() {
                });

                // Clearing waits for the response, so old rows stay visible while the request is
                // in flight and are kept if it fails.
                if (isRefresh && mAdapter != null) {
                    mAdapter.clearData();
                }
                List<TrendVoModel> list = resp.getData();
                // Rows are added only when the response is not a login failure; a login failure on
                // a refresh with no data shows the empty state instead.
                if (!resp.isLoginFailure(getActivity())) {
                    updateView(list);
                } else if(isRefresh && (list == null || list.size() == 0)){
                    dataEmpty();
                }
                
                // A null or empty page ends paging and steps the index back. Example: if page 1 is
                // empty, currentPage drops to 0, and a later scroll raises it to 1 again.
                if (resp.getData() == null || resp.getData().size() == 0) {
                    mListView.setHasMoreData(false);
                    currentPage--;
                }
            }

            public void onFailure(int code, Header[] headers, byte[] body,
                    Throwable t) {
                try {
                    hideLoading();
                    // Only a failure on the first page replaces the screen with the
                    // connection-failure empty state.
                    if (currentPage == 1) {
                        setEmptyTitle(mFragmentActivity.getResources().getString(R.string.connect_fail));
                        dataEmpty();
                    } else {
                        // Step back so the next pull-up asks for the same page again.
                        currentPage--;
                    }
                    Log.e(TAG, "Get Trend info error，code is " + code);
                    mListView.onRefreshComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    @Override
	protected void emptyClick() {
		// Retry from the empty state: rows are cleared here, so the load runs as a non-refresh
		// that fills an empty adapter from page 1.
		if (mAdapter != null)
			mAdapter.clearData();
		currentPage = 1;
    	showLoading();
    	loadDynamicData(false,true);
    	super.emptyClick();
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1101 only marks a reload for onResume; request code 5 redraws the current
        // rows.
        if (requestCode == 1101) {
            isOutLogin = true;
        }else if(requestCode == 5){
        	mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload happens once per flag, when the user is logged in and an adapter exists; the
        // flag is cleared before loading.
        if (isOutLogin && UserInfoModel.getInstance().isLogin() && mAdapter != null) {
            isOutLogin = false;
            mAdapter.clearData();
            showLoading();
            loadDynamicData(false,true);
        }
        // Analytics page start, paired with onPageEnd in onPause under the same string resource.
        MobclickAgent.onPageStart(mFragmentActivity.getResources().getString(R.string.dynamic));
    }
    
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(mFragmentActivity.getResources().getString(R.string.dynamic));
	}

}
