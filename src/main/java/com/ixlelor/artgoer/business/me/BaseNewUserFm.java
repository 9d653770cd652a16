/*
 * Shows a user's profile header above a two-column waterfall grid of the works that user liked,
 * loading both from the server page by page. loadUserInfo fetches the profile; on success during
 * the first load or a refresh it resets currentPage to 1 and calls loadUserLikeInfo, whose result
 * updateLikeView either replaces or appends to exhibitWorksModels. Further pages are requested
 * either by scrolling near the end of the grid or by a "load next works" broadcast whose aimId
 * matches mParams.id. mHasRequestedMore gates paging so that only one page request is in flight at
 * a time. After a page is appended, sendMsg broadcasts a reply.
 */
package com.ixlelor.artgoer.business.me;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huewu.pla.lib.internal.PLA_AbsListView;
import com.huewu.pla.lib.internal.PLA_AdapterView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;
import com.ixlelor.artgoer.ArtBroadcastReceiver;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.exhibition.ExhibitionWaterFlowAdapter;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.business.viewhelper.PersonalHelper;
import com.ixlelor.artgoer.common.ArtGoerCommonFragment;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserLikeModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.frame.util.ArtUtils;
import com.ixlelor.frame.util.XMultListView;
import com.ixlelor.artgoer.ui.activity.WorksActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 别人的信息
 */
public class BaseNewUserFm extends ArtGoerCommonFragment implements XMultListView.IXListViewListener {
    /** 是否刚刚进入 */
    protected boolean isFrist = true;
    /** 当前页码 */
    private int currentPage = 1;

    /** 是否请求更多 */
    private boolean mHasRequestedMore = true;

    /**
     * Progress bar inside the list footer; the footer is shown only while another page may exist.
     */
    protected ProgressBar foot_bar;

    /** 用户个人信息 */
    protected UserModel mUserModel;
    /**
     * Binds the profile fields of mUserModel into the list header view.
     */
    protected PersonalHelper mPersonalHelper;
    /**
     * The list has two header rows ahead of the works, so list positions are offset by 2 from
     * indexes into exhibitWorksModels.
     */
    protected XMultListView grid_view; // 瀑布流
    /**
     * Backing list shared with the adapter; it is cleared on refresh and appended on paging, then
     * passed to the works screen on click.
     */
    protected List<ExhibitWorkVoModel> exhibitWorksModels;
    protected ExhibitionWaterFlowAdapter adapter;
    /** 用户 */
    private View user_head;
    private View user_footer;


    /** 刷新界面 */
    protected boolean refreshView;
    /**
     * Retry counters for the two requests: each failure retries until the count reaches 3, and a
     * success resets it to 0.
     */
    private int fail_user_count = 0;
    private int fail_userlike_count = 0;
    /**
     * Filled on item click and handed to the works screen; its id is also compared with the aimId
     * of incoming broadcasts.
     */
    WorksActivity.Params mParams;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // #初始化
        registerBoradcastReceiver();
        mParams = new WorksActivity.Params();
        view = inflater.inflate(R.layout.fm_new_personal_home_page, container, false);
        ViewConfiguration.get(mFragmentActivity);

        findViews();
        // Stays false until a profile has been bound in updateUserInfo.
        refreshView = false;
        return view;
    }

    /**
     * 
     * 查找所有view
     */
    @SuppressLint("ClickableViewAccessibility")
    private void findViews() {
        // 数据初始化
        exhibitWorksModels = new ArrayList<ExhibitWorkVoModel>();

        user_head = LayoutInflater.from(mFragmentActivity).inflate(R.layout.fm_personal_head, null);// 头部布局
        user_footer = LayoutInflater.from(mFragmentActivity).inflate(R.layout.drop_down_list_footer, null);
        foot_bar = (ProgressBar) user_footer.findViewById(R.id.drop_down_list_footer_progress_bar);
        foot_bar.setVisibility(View.VISIBLE);

        // 获取ListView对象
        grid_view = (XMultListView) view.findViewById(R.id.grid_view);
        grid_view.addHeaderView(user_head);
        grid_view.setPullLoadEnable(true);
        grid_view.addFooterView(user_footer);
        grid_view.setVisibility(View.GONE);
        // Each cell is given half the screen width, which suits the two-column grid.
        adapter =
                new ExhibitionWaterFlowAdapter(mFragmentActivity, exhibitWorksModels, DisplayUtil.getScreenWidth(mFragmentActivity) / 2);
        grid_view.setAdapter(adapter);
        grid_view.setXListViewListener(this);

        mPersonalHelper = new PersonalHelper(this.getActivity(), user_head);
        grid_view.setOnScrollListener(new PLA_AbsListView.OnScrollListener() {
            public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {


            }

            // Loads the next page when the last visible row passes the works plus the two header
            // rows; for example, with 10 works, firstVisibleItem 8 and visibleItemCount 5 give 13
            // > 12, so page 2 is requested.
            public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 判断是否滚动到底部
                if (mHasRequestedMore) {
                    int lastInScreen = firstVisibleItem + visibleItemCount;
                    if (totalItemCount > 3 && exhibitWorksModels.size() > 0 && lastInScreen > (exhibitWorksModels.size() + 2)) {
                        // 加载更多
                        mHasRequestedMore = false;
                        currentPage++;
                        loadUserLikeInfo(getOtherUserId(), false);
                    }
                }
            }
        });
        grid_view.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 are the header rows; position 2 maps to works index 0.
                if (position > 1 && mUserModel != null) {
                    MobclickAgent.onEvent(mFragmentActivity, getResources().getString(R.string.um_action_likeworks));
                    mParams.position = position - 2;
                    // Clicks are ignored until the user info has loaded.
                    mParams.workCount = mUserModel.getLikeNum();
                    mParams.userId = mUserModel.getId();
                    ArtActivitesManager.toWorks(mFragmentActivity, exhibitWorksModels, mParams);
                }
            }
        });
    }

    /**
     * 处理喜欢点赞相关的逻辑
     */
    protected void findLikeComentView() {

    }

    protected int getOtherUserId() {
        // Falls back to the logged-in user's id when the intent carries no "otherUserId", so the
        // fragment then shows the user's own profile.
        return mFragmentActivity.getIntent().getIntExtra("otherUserId", UserInfoModel.getInstance().getId());

    }

    protected int getPushType() {
        // Returns 0 when the intent has no "push" extra.
        return getActivity().getIntent().getIntExtra("push", 0);

    }

    /**
     * 绑定用户数据
     */
    protected void updateView() {
        if (mUserModel != null) {
            mPersonalHelper.updateView(mUserModel);
        }
    }

    /**
     * 绑定用户喜欢数据
     */
    protected void updateLikeView(UserLikeModel userLikeModel, boolean isRefresh) {
        // A null result is treated as needing a login, and the user is sent to the login screen.
        if (userLikeModel == null) {
            ArtActivitesManager.toLogin(getActivity());
        } else {
            if (isRefresh) {
                exhibitWorksModels.clear();
                if (userLikeModel.getWorks() != null) {
                    exhibitWorksModels.addAll(userLikeModel.getWorks());
                }
                // A refresh that returns 10 or more works counts as a full page, so the footer is
                // shown and scrolling may request the next page.
                if (exhibitWorksModels.size() >= 10) {
                    user_footer.setVisibility(View.VISIBLE);
                    mHasRequestedMore = true;
                } else {
                    mHasRequestedMore = false;
                    user_footer.setVisibility(View.GONE);
                }
                adapter.setInitTag();
                adapter.notifyDataSetChanged();
            } else {
                // An empty or missing page ends paging without touching the list.
                if (userLikeModel != null && userLikeModel.getWorks() != null && userLikeModel.getWorks().size() > 0) {
                    exhibitWorksModels.addAll(userLikeModel.getWorks());
                    adapter.notifyDataSetChanged();
                    user_footer.setVisibility(View.GONE);
                    // Tells whichever screen asked for the next page that new works were appended
                    // to the list.
                    sendMsg();
                    // Only a page of exactly 10 works keeps paging open; a page of 7, for example,
                    // hides the footer and stops further loads.
                    if (userLikeModel.getWorks().size() == 10) {
                        mHasRequestedMore = true;
                        user_footer.setVisibility(View.VISIBLE);
                    } else {
                        mHasRequestedMore = false;
                        user_footer.setVisibility(View.GONE);
                    }
                } else {
                    mHasRequestedMore = false;
                    user_footer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 视图异常
     */
    protected void updateViewFail() {
        dataEmpty();
    }

    @Override
    protected void emptyClick() {
        super.emptyClick();
        // Retrying from the empty view reloads the profile only for a logged-in user; anyone else
        // is sent to the login screen.
        if (UserInfoModel.getInstance().isLogin()) {
        loadUserInfo(getOtherUserId(), true);
        }else{
        	ArtActivitesManager.toLogin(getActivity());
        }
    }

    /**
     * 加载用户信息
     */
    protected void loadUserInfo(final Integer otherUserId, final boolean isRefresh) {
        ArtRequestParams req = new ArtRequestParams();
        String url = req.getUserInfo(otherUserId);
        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
			@Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                fail_user_count = 0;
                String str = new String(responseBody);
                // The grid is revealed and the empty view hidden before the response is parsed.
                grid_view.setVisibility(View.VISIBLE);
                hideEmptyData();
                Logger.info("用户信息:" + str);

                Type type = new TypeToken<Response2<UserModel>>() {
                }.getType();
                Gson gson = new Gson();
                Response2<UserModel> resp = gson.fromJson(str, type);

                // The user's own profile is checked with isLoginValid, and another user's profile
                // with isLoginFailure.
                if (isSelf(otherUserId)) {

                    if (resp.isLoginValid()) {// 服务端判定cookie是不是过期了
                        updateUserInfo(resp, otherUserId, isRefresh);
                        // The like list is fetched only on the first load or on a refresh; any
                        // other call only rebinds the header.
                        if (isFrist || isRefresh) {
                            currentPage = 1;
                            loadUserLikeInfo(otherUserId, isRefresh);
                        }
                    } else {
                        // The returned profile is still bound before the cached login is cleared
                        // and the user is sent to the login screen.
                        updateUserInfo(resp, otherUserId, isRefresh);
                        MainActivity.currentIndex = 0;
                        ArtUtils.showMsg(mFragmentActivity, "登录失效请重新登录");
                        UserInfoModel.getInstance().clear();
                        ArtActivitesManager.toLogin(mFragmentActivity);

                    }
                } else {// 如果不是自己

                    if (!resp.isLoginFailure(mFragmentActivity)) {
                        updateUserInfo(resp, otherUserId, isRefresh);
                        if (isFrist || isRefresh) {
                            currentPage = 1;
                            loadUserLikeInfo(otherUserId, isRefresh);
                        }
                    } else {
                        grid_view.setVisibility(View.GONE);
                        hideLoading();
                        updateViewFail();

                    }


                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                try {
                    // Retries call loadUserInfo again, so up to 4 attempts are made in total. The
                    // counter stays at 3 after the final failure, so the next failure shows the
                    // error at once, until a success resets it.
                    if (fail_user_count < 3) {
                        fail_user_count++;
                        loadUserInfo(otherUserId, isRefresh);
                    } else {
                        String msg = "网络连接失败";
                        grid_view.stopRefresh();
                        hideLoading();
                        updateViewFail();
                        ArtUtils.showMsg(getActivity(), msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        HttpUtil.get(url, req, handler);

    }

    /**
     * 更新用户信息
     */

    private void updateUserInfo(Response2<UserModel> resp, Integer otherUserId, boolean isRefresh) {
        // A null result leaves the header, the paging flag and the title button unchanged.
        mUserModel = resp.getResult();

        if (mUserModel != null) {

            // Only the logged-in user's own profile is written to the shared UserInfoModel cache
            // and synced.
            if (isSelf(mUserModel.getId())) {
                // 缓存一下
                UserInfoModel.getInstance().update(mUserModel);
                UserInfoModel.getInstance().sync();
            }
            updateView();// 只处理界面
            refreshView = true;
            // Re-enables scroll paging once a profile exists.
            mHasRequestedMore = true;
            mTitleBar.getRightTitleButton().setVisibility(View.VISIBLE);
        }

    }

    /**
     * 是否是当前用户
     */
    private boolean isSelf(int userId) {
        return UserInfoModel.getInstance().getId() == userId;
    }


    /**
     * 加载用户喜欢
     */

    protected void loadUserLikeInfo(final Integer otherUserId, final boolean isRefresh) {
        ArtRequestParams req = new ArtRequestParams();
        // The page sent is whatever currentPage holds at call time, so callers set or increment it
        // before calling.
        req.put("pageIndex", currentPage);
        String url = req.getUserLikeInfo(otherUserId);
        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                fail_userlike_count = 0;
                grid_view.stopRefresh();
                // isFrist is cleared only after a like page succeeds, so a failed first load still
                // counts as the first load on the next profile success.
                isFrist = false;
                hideLoading();
                String str = new String(responseBody);
                Logger.info("喜欢:" + str);

                Type type = new TypeToken<Response2<UserLikeModel>>() {
                }.getType();
                Gson gson = new Gson();
                Response2<UserLikeModel> resp = gson.fromJson(str, type);
                // When the server reports a login failure, nothing is updated; mHasRequestedMore
                // then stays false if a scroll had cleared it.
                if (!resp.isLoginFailure(getActivity())) {
                    UserLikeModel userLikeModel = resp.getResult();
                    updateLikeView(userLikeModel, isRefresh);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                // Uses the same retry scheme as the profile request, with its own counter.
                if (fail_userlike_count < 3) {

                    fail_userlike_count++;
                    loadUserLikeInfo(otherUserId, isRefresh);
                } else {
                    try {
                        String msg = "网络连接失败";
                        hideLoading();
                        updateViewFail();
                        ArtUtils.showMsg(getActivity(), msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        HttpUtil.get(url, req, handler);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts paging from page 1 and reloads the profile, which in turn reloads the
        // like list because isRefresh is true.
        currentPage = 1;
        // Removing the footer before adding it keeps exactly one footer at the end of the list.
        grid_view.removeFooterView(user_footer);
        grid_view.addFooterView(user_footer);
        user_footer.setVisibility(View.VISIBLE);
        loadUserInfo(getOtherUserId(), true);
    }

    /**
     * Left empty; paging is driven by the scroll listener and the broadcast receiver instead.
     */
    @Override
    public void onLoadMore() {
    }



    protected boolean isAim(int userId) {
        // True when the id matches the user this fragment displays.
        return getOtherUserId() == userId;
    }

    protected boolean isAim(String aimId) {
        // Returns false when mParams is null; otherwise the match is decided by mParams.id.
        if (mParams == null)
            return false;

        return mParams.id.equals(aimId);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration made in onCreateView.
        unregisterArtReceiver(mBroadcastReceiver);
    }

    // 接收消息
    private BroadcastReceiver mBroadcastReceiver = new ArtBroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // When isLoadNextWorks() is true and aimId matches mParams.id, the next page is
            // requested; sendMsg answers after that page is appended.
            init(context, intent);
            if (isLoadNextWorks()) {
                String aimId = intent.getStringExtra("aimId");
                if (isAim(aimId)) {
                    currentPage++;
                    loadUserLikeInfo(getOtherUserId(), false);
                }
            }

        }

    };

    // 发送消息
    private void sendMsg() {
        Intent intent = new Intent();
        // The reply carries the same aimId, so the screen that asked can recognise the answer.
        intent.putExtra("aimId", mParams.id);
        intent.setAction("com.ixlelor.load.next.works.back");
        sendArtBroadcast(intent);
    }

    // 注册广播
    protected void registerBoradcastReceiver() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.ixlelor.load.next.works");
        // Unregistering first keeps the receiver from being registered twice when onCreateView
        // runs again.
        unregisterArtReceiver(mBroadcastReceiver);
        registerArtReceiver(mBroadcastReceiver, mIntentFilter);
    }
}
