/*
 * Lists one gallery's works in a pull-to-refresh staggered grid, fetching them page by page from
 * the server. onCreateView registers a broadcast receiver, reads the gallery's work count from the
 * host intent and posts the first page load after 500 ms. loadData fetches currentPage and hands
 * the parsed works to updateLikeView. That method replaces the list on a refresh or appends to it
 * when paging, then notifies the shared adapter. Further pages come from scrolling near the end or
 * from a matching broadcast, and mHasRequestedMore stops the scroll listener from asking again
 * until a page returns works.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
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
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.core.util.Logger;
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
public class OrganizationWorkFm extends ArtGoerCommonFragment implements XMultListView.IXListViewListener {

    private Handler handler = new Handler();
    private XMultListView mGridView;
    private List<ExhibitWorkVoModel> exhibitWorksModels;
    private ExhibitionWaterFlowAdapter adapter;
    /**
     * Passed to the works screen on item click; its id is the aimId matched against incoming
     * broadcasts.
     */
    WorksActivity.Params mParams;
    private View user_footer;
    protected ProgressBar foot_bar;
    /**
     * True while a page request is pending or when no more pages are expected; the scroll listener
     * requests the next page only while this is false.
     */
    private boolean mHasRequestedMore;
    // 第几页
    private int currentPage = 1;
    protected boolean flag;
    /**
     * Total work count from the host intent's workNum extra, 0 if absent; it is passed on when an
     * item is clicked.
     */
    private int workNum = 0;

    private Runnable LOAD_DATA = new Runnable() {

        @Override
        public void run() {
            // 加载第一页数据
            loadData(true);
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParams = new WorksActivity.Params();
        registerBoradcastReceiver();
        workNum =  mFragmentActivity.getIntent().getIntExtra("workNum",0);
        view = inflater.inflate(R.layout.fm_exhibition, container, false);
        exhibitWorksModels = new ArrayList<ExhibitWorkVoModel>();
        initView();
        showLoading();
        // The first page is fetched after 500 ms on the main thread, and the loading view stays up
        // until a response arrives.
        handler.postDelayed(LOAD_DATA, 500);// 延迟加载数据
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void loadData(final boolean isRefresh) {
        ArtRequestParams req = new ArtRequestParams();
        // The page index is shared state: onRefresh resets it to 1, and the scroll listener and
        // the receiver increment it before calling here.
        req.setPageIndex(currentPage);
        String url = req.getGalleryWorkInfo(getGalleryId());
        HttpUtil.getClient().get(url, req, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                mGridView.stopRefresh();
                hideLoading();
                String str = new String(responseBody);
                Logger.info("机构作品:" + str);
                Type type = new TypeToken<Response2<UserLikeModel>>() {
                }.getType();
                Gson gson = new Gson();
                Response2<UserLikeModel> resp = gson.fromJson(str, type);
                // When isLoginFailure reports true, the list and the paging flag are left
                // unchanged.
                if (!resp.isLoginFailure(getActivity())) {
                    UserLikeModel userLikeModel = resp.getResult();
                    updateLikeView(userLikeModel, isRefresh);
                }
            }

            @Override
            public void onFailure(int code, Header[] headers, byte[] responseBody, Throwable error) {
                // A failed request only ends the refresh and loading indicators; after a failed
                // page mHasRequestedMore stays true, so scrolling does not request again until a
                // later success resets it.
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
        // A refresh replaces the list, and 10 or more works counts as a full page, so the footer
        // spinner shows and paging stays open. Example: 7 works hides the footer and sets
        // mHasRequestedMore to true.
        if (isRefresh) {
            exhibitWorksModels.clear();
            if (userLikeModel.getWorks() != null) {
                exhibitWorksModels.addAll(userLikeModel.getWorks());
            }
            if (exhibitWorksModels.size() >= 10) {// 有更多数据
                foot_bar.setVisibility(View.VISIBLE);
                mHasRequestedMore = false;
            } else {
                mHasRequestedMore = true;
                foot_bar.setVisibility(View.GONE);
            }
        } else {
            // An appended page with works reopens paging and broadcasts the reply; an empty or
            // null page ends paging.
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

    private int getGalleryId() {
        return mFragmentActivity.getIntent().getIntExtra("galleryId", 0);
    }

    private void initView() {
        // The column width is half the screen width, handed to the adapter for sizing its cells.
        adapter = new ExhibitionWaterFlowAdapter(getActivity(), exhibitWorksModels, DisplayUtil.getScreenWidth(getActivity()) / 2);
        mGridView = (XMultListView) view.findViewById(R.id.grid_view);
        mGridView.setPullLoadEnable(true);
        user_footer = LayoutInflater.from(mFragmentActivity).inflate(R.layout.drop_down_list_footer, null);
        foot_bar = (ProgressBar) user_footer.findViewById(R.id.drop_down_list_footer_progress_bar);
        foot_bar.setVisibility(View.GONE);
        mGridView.addFooterView(user_footer);
        mGridView.setXListViewListener(this);
        mGridView.setOnScrollListener(new PLA_AbsListView.OnScrollListener() {

            public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
            }

            public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 直接用某一条来判断

                if (!mHasRequestedMore) {
                    int lastInScreen = firstVisibleItem + visibleItemCount;
                    // Requests the next page once the last visible row passes the works count plus
                    // one and the list holds more than two rows. Example: 10 works, first visible
                    // 5 and 7 visible gives 12 > 11, so page 2 is requested and the flag blocks
                    // repeats.
                    if ((totalItemCount > 2) && (exhibitWorksModels.size() > 0) && (lastInScreen > (exhibitWorksModels.size() + 1))) {// 有adapter视图
                        mHasRequestedMore = true;
                        currentPage++;
                        // 当前页码加+
                        loadData(false);
                    }
                }
            }
        });

        mGridView.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
                // List positions sit one place after the works list, so one is subtracted to index
                // it; the whole list and the total count go to the works screen.
                mParams.position = position - 1;
                mParams.workCount = workNum;
                ArtActivitesManager.toWorks(mFragmentActivity, exhibitWorksModels, mParams);
            }
        });
        mGridView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // The footer is removed and added again so it is attached after the refresh. The adapter's
        // loaded positions are then cleared, so cells show placeholders while page 1 reloads.
        currentPage = 1;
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
        // Returns false when mParams is unset; otherwise compares the broadcast target with
        // mParams.id.
        return mParams == null ? false : mParams.id.equals(aimId);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The receiver is registered in onCreateView (replacing any earlier registration) and
        // removed in onDetach.
        unregisterArtReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new ArtBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            init(context, intent);
            // A load-next-works broadcast aimed at this fragment's id fetches the next page
            // whatever mHasRequestedMore holds; a non-empty result then answers through sendMsg.
            if (isLoadNextWorks()) {
                String aimId = intent.getStringExtra("aimId");
                if (OrganizationWorkFm.this.isAim(aimId)) {
                    currentPage++;
                    loadData(false);
                }
            }
        }
    };

    /**
     * The reply uses the back action and carries mParams.id as aimId.
     */
    private void sendMsg() {
        Intent intent = new Intent();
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
}
