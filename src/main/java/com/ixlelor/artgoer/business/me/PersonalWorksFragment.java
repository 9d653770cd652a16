/*
 * Shows a user's works in a list, with the user's info as the list header. onShow requests the
 * user's base info through loadWorks when someone is signed in, and otherwise opens login.
 * loadMoreWorks requests a numbered page, and showWorks takes a UserLikeModel and either replaces
 * the list on a reload or appends a page. In both cases showWorks sets hasNextPage, which
 * WorksScrollListener reads before asking for the next pageIndex. After each appended page a
 * broadcast carries the target id, and a receiver registered in onCreateView and removed in
 * onDetach listens for another action.
 */
package com.ixlelor.artgoer.business.me;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.business.exhibition.ExhibitionWorkAdapter;
import com.ixlelor.artgoer.business.viewhelper.UserInfoViewHelper;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.DisplayUtil;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserLikeModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.navigation.ActivityNavigator;
import com.ixlelor.artgoer.ui.activity.WorksParams;
import com.ixlelor.frame.util.LoadListener;
import com.ixlelor.frame.util.XMultListView;

import java.util.ArrayList;
import java.util.List;

public class PersonalWorksFragment extends BaseFragment implements LoadListener {
    /**
     * Set by onUserResponse; null when the reply held no result.
     */
    public UserModel user;

    protected boolean hasLoaded;

    protected boolean hasMore = true;

    /**
     * Page to request next: starts at 1, is reset to 1 on refresh, and WorksScrollListener
     * increments it just before each loadMoreWorks.
     */
    int pageIndex = 1;

    /**
     * Paging gate: WorksScrollListener requests only while it is true and clears it first, so one
     * request goes out per page; showWorks and onUserResponse set it again.
     */
    boolean hasNextPage = true;

    /**
     * Created empty in onCreateView; its id goes into the back broadcast and is compared in
     * isTargetUser.
     */
    WorksParams targetUser;

    int lastItemCount = 0;

    int offset = 0;

    private View headerView;

    private View footerView;

    protected UserInfoViewHelper worksHelper;

    protected ExhibitionWorkAdapter worksAdapter;

    protected XMultListView worksListView;

    protected List<ExhibitWorkVoModel> works;

    protected ProgressBar footerProgressBar;

    /**
     * Binds a base-info reply: caches it for the signed-in user, fills the header, opens paging
     * and shows the title's right button; a null result changes only the user field.
     */
    final void onUserResponse(Response2<UserModel> response, Integer userId, boolean isRereshHeader) {
        this.user = response.getResult();
        if (this.user != null) {
            if (isCurrentUser(user.getId())) {
                UserInfoModel.getInstance().update(this.user);
                UserInfoModel.getInstance().sync();
            }
            refreshHeader();
            hasLoaded = true;
            hasNextPage = true;
            this.titleBar.getRightTitleButton().setVisibility(View.VISIBLE);
        }
    }

    boolean isCurrentUser(int userId) {
        return UserInfoModel.getInstance().getId() == userId;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListView() {

        works = new ArrayList<ExhibitWorkVoModel>();

        headerView = LayoutInflater.from(activity).inflate(R.layout.fm_human_head, null);

        footerView = LayoutInflater.from(activity).inflate(R.layout.drop_down_list_footer, null);
        footerProgressBar = (ProgressBar)footerView.findViewById(R.id.drop_down_list_footer_progress_bar);
        footerProgressBar.setVisibility(View.VISIBLE);

        worksListView = (XMultListView)rootView.findViewById(R.id.grid_view);
        worksListView.addHeaderView(headerView);
        worksListView.setPullLoadEnable(true);
        worksListView.addFooterView(footerView);
        worksListView.setVisibility(View.GONE);
        // The adapter gets half the screen width, e.g. 540 on a 1080-wide screen.
        worksAdapter = new ExhibitionWorkAdapter(this.activity, works, DisplayUtil.getScreenWidth(activity) / 2);
        worksListView.setAdapter(worksAdapter);
        worksListView.setXListViewListener(this);
        worksHelper = new UserInfoViewHelper(this.getActivity(), headerView);
        worksListView.setOnScrollListener(new WorksScrollListener(this));
        worksListView.setOnItemClickListener(new UserWorkClickListener(this));
    }

    /**
     * 加载更多作品后发送回传广播，附带目标 id
     */
    private void sendWorksBackBroadcast() {
        Intent intent = new Intent();
        intent.putExtra("aimId", targetUser.id);
        // The works receiver in this class listens for this action without the ".back" suffix.
        intent.setAction("com.ixlelor.load.next.works.back");
        this.sendArtBroadcast(intent);
    }

    /**
     * A single instance created with the field, so registerWorksReceiver and onDetach unregister
     * the same object they registered.
     */
    private BroadcastReceiver worksReceiver = new AimBroadcastReceiver(this);

    @Override
    protected void onShow() {
        super.onShow();
        // Not attached yet (the pager shows a new page before adding it): onCreateView loads it.
        if (activity == null) {
            return;
        }
        // Without a signed-in user no request is made.
        if (UserInfoModel.getInstance().isLogin()) {
            loadWorks(getUserId(), true);
        } else {
            ActivityNavigator.openLogin(getActivity());
        }
    }

    protected void showWorks(UserLikeModel likeModel, boolean isReload) {
        // A null model opens login rather than changing the list.
        if (likeModel == null) {
            ActivityNavigator.openLogin(getActivity());
        } else {
            if (isReload) {
                works.clear();
                if (likeModel.getWorks() != null) {
                    works.addAll(likeModel.getWorks());
                }
                // 10 is the count the code treats as a full page: a reload of 10 or more shows the
                // footer and keeps paging on, while e.g. 7 items hide it and stop paging.
                if (works.size() >= 10) {
                    footerView.setVisibility(View.VISIBLE);
                    hasNextPage = true;
                } else {
                    hasNextPage = false;
                    footerView.setVisibility(View.GONE);
                }
                worksAdapter.clearLoadedPositions();
                worksAdapter.notifyDataSetChanged();
            } else {
                if (likeModel.getWorks() != null && likeModel.getWorks().size() > 0) {
                    works.addAll(likeModel.getWorks());
                    worksAdapter.notifyDataSetChanged();
                    // The footer is hidden first, then the page size decides: exactly 10 shows it
                    // again and keeps paging, and any other size ends paging, e.g. a page of 4
                    // appends 4 items and stops.
                    footerView.setVisibility(View.GONE);
                    sendWorksBackBroadcast();
                    if (likeModel.getWorks().size() == 10) {
                        hasNextPage = true;
                        footerView.setVisibility(View.VISIBLE);
                    } else {
                        hasNextPage = false;
                        footerView.setVisibility(View.GONE);
                    }
                } else {
                    // An empty or missing page ends paging.
                    hasNextPage = false;
                    footerView.setVisibility(View.GONE);
                }
            }

        }

    }

    protected void loadWorks(Integer userId, boolean isReload) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getBaseInfoUrl(userId);
        // The reload flag travels with the handler instead of being stored in the fragment.
        HttpHelper.get(url, params, new UserInfoResponseHandler2(this, userId, isReload));
    }

    protected void onLoadFailed() {

    }

    protected int getUserId() {
        // The otherUserId intent extra picks whose works to show; without it, the signed-in user's
        // id is used.
        return activity.getIntent().getIntExtra("otherUserId", UserInfoModel.getInstance().getId());
    }

    protected boolean isTargetUser(String userid) {
        // False until targetUser exists, otherwise an equals match on its id.
        return (targetUser == null) ? false : targetUser.id.equals(userid);
    }

    protected void refreshHeader() {
        if (this.user != null) {
            worksHelper.bind(user);
        }
    }

    protected void reloadWorks() {
        refreshData();
    }

    protected void loadMoreWorks(Integer userId, boolean isReload) {
        ApiRequestParams params = new ApiRequestParams();
        // pageIndex is read here, so callers must advance it before calling.
        params.put("pageIndex", pageIndex);
        String url = params.getNewLikesUrl(userId);
        HttpHelper.get(url, params, new UserLikeResponseHandler(this, isReload, userId));
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefreshFinished() {
        // Paging restarts from page 1; the footer is removed and then added again so it ends up at
        // the list's end, and the base info is reloaded.
        pageIndex = 1;
        worksListView.removeFooterView(footerView);
        worksListView.addFooterView(footerView);
        footerView.setVisibility(View.VISIBLE);
        loadWorks(this.getUserId(), true);
    }

    protected void registerWorksReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixlelor.load.next.works");
        // Unregistering first keeps a repeated onCreateView from registering the same receiver
        // twice.
        unregisterArtReceiver(worksReceiver);
        registerArtReceiver(worksReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        registerWorksReceiver();
        targetUser = new WorksParams();
        rootView = inflater.inflate(R.layout.fm_new_personal_home_page, container, false);
        titleBar = (BaseTitlebar) rootView.findViewById(R.id.title_bar);
        initListView();
        hasLoaded = false;
        // If the page is already visible at creation, onShow runs here, because the activity is
        // attached by now.
        if (getUserVisibleHint()) {
            onShow();
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unregisterArtReceiver(worksReceiver);
    }

}
