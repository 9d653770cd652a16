/*
 * Shows a paged list of hot works with pull-down refresh and scroll-to-load-more. loadHottest
 * sends one request per page, and the handler merges the parsed page into mAllList. mAllList is
 * the list the adapter draws; getView builds each row from it through a HottestHelper. pageIndex,
 * mShownPage and mRetryNo are shared by the scroll callbacks, the handler and the broadcast
 * receiver, and keep the next page in step with what is on screen. Login, logout and comment
 * broadcasts reset praise marks or reload page 1.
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
import com.ixlelor.artgoer.business.viewhelper.HottestHelper;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.core.intf.ItemViewListener;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.HotExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.ui.bean.CommentBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 热门
 *
 */
public class HottestFm extends ArtGoerCommonFragment implements ItemViewListener {
    
	private PullToRefreshListView mPullToRefreshListView;
	private ListView listView;
    private ArtAdapter mAdapter;

    /**
     * The adapter holds this same list instance, so it is cleared and appended in place and never
     * reassigned; notifyDataSetChanged then shows the new contents.
     */
    private List<HotExhibitWorkVoModel> mAllList;
    
    /**
     * Counts attempts of the request in flight, from 1 to 3; both handler outcomes reset it to 1.
     */
    private int mRetryNo = 1; 
    /**
     * Page of the request in flight; a load-more raises it before calling loadHottest.
     */
    private int pageIndex;
    /**
     * Page index of the last response that was applied, so a failed refresh can go back to it.
     */
    private int mShownPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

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
        mAllList = new ArrayList<HotExhibitWorkVoModel>();

        // Passing this as the ItemViewListener makes the adapter call getView below to build each
        // row.
        mAdapter = new ArtAdapter(mFragmentActivity, mAllList, this);

        listView.setAdapter(mAdapter);
    }

    private void initListenter() {
    	// The pull-up gesture is turned off; more pages come through the scroll-load path, which
    	// still ends in onPullUpToRefresh.
    	mPullToRefreshListView.setPullLoadEnabled(false);
    	mPullToRefreshListView.setScrollLoadEnabled(true);
		PullToRefreshBase.OnRefreshListener<ListView> listener = new PullToRefreshBase.OnRefreshListener<ListView>(){
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				/**
				 * 完成刷新后变为可加载
				 */
				mPullToRefreshListView.setHasMoreData(true);
				pageIndex = 1;
				loadHottest(true);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				
				// The index moves first; if the request fails, the handler steps it back (for
				// example 3 becomes 4, then returns to 3).
				pageIndex += 1;
				loadHottest(false);
			}
			
    	};
    	mPullToRefreshListView.setOnRefreshListener(listener);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup, Object obj) {
        //判断是否为空
        if (view == null) {
            // A row is inflated only when no recycled view is given; the helper stored in the tag
            // is reused after that.
            view = LayoutInflater.from(mFragmentActivity).inflate(R.layout.item_hottest_for_work, null, false) ;
            HottestHelper helper = new HottestHelper(mFragmentActivity, view) ;
            view.setTag(helper);
        }
        //取得ViewHolder对象
        HottestHelper helper = (HottestHelper)view.getTag();
        HotExhibitWorkVoModel model = mAllList.get(position);
        helper.updateView(model);
        return view;
    }

    private void updateView() {
        mAdapter.notifyDataSetChanged();
    }   
    
    /**
     * 加载热门作品列表
     */
    private void loadHottest(boolean isRefresh) {
        ArtRequestParams req = new ArtRequestParams();
        // Each call builds a new handler that keeps isRefresh, so a retry from onFailure runs in
        // the same mode with the same page.
        if (isRefresh) {
        	pageIndex = 1;
        }
        req.setPageIndex(pageIndex);

        String url = req.getHotWorks();

        AsyncHttpResponseHandler handler =	new ArtAsyncHttpResponseHandler(isRefresh);

        HttpUtil.getClient().get(url, req,  handler);
    }
    
    private class ArtAsyncHttpResponseHandler extends AsyncHttpResponseHandler {
		private boolean isRefresh;

		public ArtAsyncHttpResponseHandler(boolean isRefresh) {
			this.isRefresh = isRefresh;
		}

		@Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // A status of 0 means no HTTP response came back. With mRetryNo at 1 and then 2 the
            // request is sent again, so the third such failure falls through to the else branch.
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
                // Undo the page step made by the load-more; a failed refresh returns to the last
                // page still shown. The clamp keeps the index at 1 rather than 0.
                if (isRefresh) {
                    pageIndex = mShownPage;
                } else {
                    pageIndex--;
                }
                pageIndex = (pageIndex <= 0) ? 1 : pageIndex;
                
                mPullToRefreshListView.onRefreshComplete();
                // Resets the count so the next request gets its own retries.
                mRetryNo = 1;
            }
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        	mPullToRefreshListView.setVisibility(View.VISIBLE);
            hideLoading();
			String str = new String(responseBody);
			Response3<HotExhibitWorkVoModel> resq = JSON.parseObject(str, new TypeReference<Response3<HotExhibitWorkVoModel>>() {});
			// The indicator is stopped before the login check, so it also ends when the response
			// is treated as a login failure and nothing else changes.
			mPullToRefreshListView.onRefreshComplete();
			if(!resq.isLoginFailure(mFragmentActivity)){
           	 // Only a refresh replaces the list; a load-more appends to the rows already shown.
           	 if (isRefresh) {
                    mAllList.clear();
                }

                List<HotExhibitWorkVoModel> list = resq.getData();
                if(list != null){
                    mAllList.addAll(list);                	
                }
                
                // An empty page with rows already shown means the end was reached. Loading is
                // turned off, and the index goes back so a later load asks for the same page
                // again, for example 5 becomes 4.
                if((list == null || list.size() == 0) && mAllList.size() > 0){
                	/**
                	 * 加载更多时无数据
                	 */
                	mPullToRefreshListView.setHasMoreData(false);
                	pageIndex -- ;
                }
                
                // The empty state shows only when nothing has been loaded at all, such as a
                // refresh that returns no items.
                if (mAllList.size() <= 0) {
                    dataEmpty();
                }

                updateView();
                mRetryNo = 1;
                // Saved after the end-of-data step back, so it always names the last page that
                // actually held data.
                mShownPage = pageIndex;
          
			 }
        }


    }
    
    private void updateComment(CommentBean bean) {
    	if(null != mAllList && null != bean) {
    		
    		for(HotExhibitWorkVoModel model : mAllList) {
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
        // This runs on every onCreateView; the receiver is unregistered first so a recreated view
        // does not register it twice.
        unregisterArtReceiver(mBroadcastReceiver);
        registerArtReceiver(mBroadcastReceiver, mIntentFilter);
    }

    private void update() {
        if (mAllList != null) {
            for (HotExhibitWorkVoModel model : mAllList) {
                // After logout, every item's praise flag is cleared so no work still shows as
                // praised.
                model.exhibitWorkVo.praise = false;
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    private BroadcastReceiver mBroadcastReceiver = new ArtBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            super.init(context, intent);

            // Only the first matching action is handled, checked in the order logout, comment
            // change, login.
            if (isLoginOut()) {
                update();
            } else if(isWorksCommentChanged()){
                CommentBean bean = getWorksComment();
                updateComment(bean);
            } else if (isLoginIn()) {
                 // 刷新热门作品列表
                loadHottest(true);
            }
        }
    };

    @Override
    protected void emptyClick() {
        // Runs when the empty state is tapped: the loading view returns and page 1 is requested.
        showLoading();
        loadHottest(true);
    }

    @Override
    public void onResume() {

        super.onResume();
        // Starts the analytics page timer that onPause ends, so each resume is paired with a
        // pause.
        MobclickAgent.onPageStart(mFragmentActivity.getResources().getString(R.string.hottest)); //统计页面
    }

    @Override
    public void onPause() {

        super.onPause();
        MobclickAgent.onPageEnd(mFragmentActivity.getResources().getString(R.string.hottest));
    }
}
