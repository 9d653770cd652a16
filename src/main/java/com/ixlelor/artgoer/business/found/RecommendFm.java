/*
 * Shows one non-paged list with up to five galleries followed by up to five talents, each group
 * under a section header. loadOrganizationData fetches galleries, clears the list, adds them
 * through setData and then calls loadTalentsData, which appends the talents, so talents are
 * requested only after galleries succeed. mAllList holds the rows for ArtAdapter, allMap marks
 * where each section starts, and getView hands both to RecommendItemHelper. Login broadcasts and
 * the result of request 1102 update follow flags on the models already shown or reload the list.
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
import com.ixlelor.artgoer.ArtAdapter;
import com.ixlelor.artgoer.ArtBroadcastReceiver;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.RecommendItemHelper;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.core.intf.ItemViewListener;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.Response3;
import com.ixlelor.artgoer.data.UserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

@SuppressLint("UseSparseArrays")
public class RecommendFm extends ArtGoerCommonFragment implements ItemViewListener {

    private final String TAG = "Artgoer";
    private PullToRefreshListView mListView;
    private ArtAdapter mAdapter;
    private ListView listView;
    /**
     * Gallery and user models mixed in display order; ArtAdapter is built on this list, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<Object> mAllList;
    /**
     * Keys are positions in mAllList where a section begins. Example: 8 galleries and 3 talents
     * give keys 0 and 5, and rows 1 to 4 and 6 to 7 have no entry.
     */
    private Map<Integer, RecommendItemHelper.MoreHandler> allMap;
    private Handler handler = new Handler();
    /**
     * Last talent response; its models are the same objects added to mAllList, so changing their
     * watch flag changes the shown rows after notifyDataSetChanged.
     */
    private List<UserModel> UserModelList;
    /**
     * Last gallery response, shared with mAllList in the same way as UserModelList.
     */
    private List<GalleryModel> GalleryModelList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fm_recommend, container, false);
        registerBoradcastReceiver();
        findViews();
        showLoading();
        handler.postDelayed(LOAD_DATA, 500);
        return view;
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
                // On logout the follow flags are cleared locally; on login the whole list is
                // reloaded from the server.
                updateAttention();
            } else if (isLoginIn()) {
                loadOrganizationData(true);
            }
        }
    };

    /**
     * Resets follow flags in both sections and redraws; mAdapter is read without a null check, and
     * it is created in findViews during onCreateView.
     */
    private void updateAttention() {

        if (GalleryModelList != null) {
            for (GalleryModel m : GalleryModelList) {
            	m.attention = false;
            }
        }
        if (UserModelList != null) {
            for (UserModel m : UserModelList) {
                m.setWatch(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver registered in onCreateView is removed here.
        unregisterArtReceiver(mBroadcastReceiver);
    }

    private void findViews() {
        mListView = (PullToRefreshListView) view.findViewById(R.id.itemlist);
        mAllList = new ArrayList<Object>();
        allMap = new HashMap<Integer, RecommendItemHelper.MoreHandler>();
        mAdapter = new ArtAdapter(mFragmentActivity, mAllList, this);

        mListView.setPullLoadEnabled(false);
        // The list is a single page: scroll loading is off and the pull-up callback does nothing,
        // so only pull-down reloads.
        mListView.setScrollLoadEnabled(false);
        listView = mListView.getRefreshableView();
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        listView.setSelector(R.color.list_color);
        listView.setAdapter(mAdapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadOrganizationData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    private void updateView() {
        mAdapter.notifyDataSetChanged();
    }

    private Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            loadOrganizationData(false);
        }
    };

    private void loadOrganizationData(final boolean isRefresh) {
        ArtRequestParams req = new ArtRequestParams();
        String url = req.getGalleries();
        // Always page 1; the talent request also asks only for page 1.
        req.setPageIndex(1);
        HttpUtil.get(url, req, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] headers, byte[] responseBody) {

                String str = new String(responseBody);
                Response3<GalleryModel> resq = JSON.parseObject(str,
                        new TypeReference<Response3<GalleryModel>>() {
                        });

                // Existing rows are cleared only after a successful answer that is not a login
                // failure, so a failed request leaves the previous rows in place.
                if (resq.isLoginFailure(mFragmentActivity) == false) {
                    if (mAllList != null && allMap != null) {
                        allMap.clear();
                        mAllList.clear();
                    }
                    // Each section gets its own MoreHandler so its label and more flag stay
                    // separate in allMap.
                    RecommendItemHelper.MoreHandler mHandler = new RecommendItemHelper.MoreHandler();
                    mHandler.label = "机构";
                    GalleryModelList = resq.getData();
                    setData(resq.getData(), mHandler);
                    updateView();
                    // Chaining the talent request here keeps galleries ahead of talents in
                    // mAllList. The loading indicator is not hidden on this path; the talent
                    // handlers hide it.
                    loadTalentsData(isRefresh);
                } else {
                    dataEmpty();
                }
            }

            @Override
            public void onFailure(int code, Header[] headers, byte[] responseBody,
                    Throwable error) {
                try {
                    hideLoading();
                    // A failed gallery request shows the connection-failure empty state and stops
                    // the pull-down spinner; no talent request follows.
                    setEmptyTitle(mFragmentActivity.getResources().getString(
                            R.string.connect_fail));
                    dataEmpty();
                    mListView.onRefreshComplete();
                    Log.e(TAG, "Get RecommendFm info error，code is " + code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void emptyClick() {
        if (mAllList != null && allMap != null) {
            allMap.clear();
            mAllList.clear();
        }
        showLoading();
        loadOrganizationData(true);
        super.emptyClick();
    }

    private void loadTalentsData(final boolean isRefresh) {
        ArtRequestParams req = new ArtRequestParams();
        String url = req.getTalents();
        req.put("pageIndex", 1);
        HttpUtil.get(url, req, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] headers, byte[] responseBody) {
                // This ends the loading indicator shown for both requests.
                hideLoading();
                String str = new String(responseBody);
                Response3<UserModel> resq = JSON.parseObject(str,
                        new TypeReference<Response3<UserModel>>() {
                        });

                if (resq.isLoginFailure(mFragmentActivity) == false) {
                    RecommendItemHelper.MoreHandler mHandler = new RecommendItemHelper.MoreHandler();
                    mHandler.label = "达人";
                    UserModelList = resq.getData();
                    setData(resq.getData(), mHandler);
                    updateView();
                    mListView.onRefreshComplete();
                    // The list has no further pages, so more-data is switched off after the talent
                    // section.
                    mListView.setHasMoreData(false);
                } else {
                    dataEmpty();
                }
            }

            @Override
            public void onFailure(int code, Header[] headers, byte[] responseBody,
                    Throwable error) {
                try {
                    hideLoading();
                    setEmptyTitle(mFragmentActivity.getResources().getString(
                            R.string.connect_fail));
                    dataEmpty();
                    mListView.onRefreshComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Appends one section. A non-empty list records its start at the current end of mAllList, sets
     * more when there are over five items, and adds at most the first five. Example: on an empty
     * list, 8 galleries put key 0, set more and add rows 0 to 4; then 3 talents put key 5, leave
     * more false and add rows 5 to 7. A null or empty list adds no rows and no key.
     */
    public void setData(List<?> list, RecommendItemHelper.MoreHandler handler) {
        int size = list == null ? 0 : list.size();

        if (size > 0) {
            allMap.put(mAllList.size(), handler);
        }

        // each section shows at most 5 items; "more" marks that there are further ones
        handler.more = size > 5 ? true : false;
        for (int i = 0; i < size; i++) {
            if (i == 5) {
                break;
            }
            mAllList.add(list.get(i));
        }

        // Runs after each section, so an empty list after the gallery section already shows the
        // empty state before talents are requested.
        if (mAllList == null || mAllList.size() == 0) {
            setEmptyTitle("没有相关推荐信息");
            dataEmpty();
        }
    }

    @Override
    public View getView(int positon, View itemView, ViewGroup container, Object objBean) {
        View view = null;
        RecommendItemHelper helper = null;
        // Row views are recycled: a new view gets a RecommendItemHelper stored as its tag, and a
        // reused view takes its helper back from the tag.
        if (itemView == null) {
            view = LayoutInflater.from(mFragmentActivity).inflate(R.layout.item_recommend, null, false);
            helper = new RecommendItemHelper(this, view);
            view.setTag(helper);
        } else {
            view = itemView;
            helper = (RecommendItemHelper) view.getTag();
        }
        // allMap yields null for rows that do not start a section, so only the first row of each
        // section receives a MoreHandler.
        helper.updateView(mAllList.get(positon), allMap.get(Integer.valueOf(positon)));
        return view;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Merges follow states from the bundle under keys GalleryId_ and UserId_ followed by the
        // model id; a missing key leaves the model's current value, because that value is passed
        // as the default.
        if (requestCode == 1102 && resultCode == 1102) {
            Bundle mBundle = data.getBundleExtra("GalleryInfoBundle");
            if (mBundle != null) {
                if (GalleryModelList != null) {
                    for (int i = 0; i < GalleryModelList.size(); i++) {
                        GalleryModel model = GalleryModelList.get(i);
                        String key = "GalleryId_" + model.id;
                        model.attention = mBundle.getBoolean(key, model.attention);
                    }
                }

                if (UserModelList != null) {
                    for (int i = 0; i < UserModelList.size(); i++) {
                        UserModel model = UserModelList.get(i);
                        String key = "UserId_" + model.getId();
                        model.setWatch(mBundle.getBoolean(key, model.isWatch()));
                    }
                }

                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mFragmentActivity.getResources().getString(R.string.recommend));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mFragmentActivity != null) {
            MobclickAgent.onPageEnd(getResources().getString(R.string.recommend));
        }
    }

}
