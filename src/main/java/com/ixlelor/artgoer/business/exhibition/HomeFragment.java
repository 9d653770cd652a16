/*
 * Shows the home feed: the base class's banner as a list header, plus a pull-to-refresh list built
 * from one HomeRecemendVoModel per page. onCreateView wires views and adapters, then requests the
 * banners and page 1. HomeRefreshListener resets or advances pageNo before calling loadData, and
 * HomeDataHandler hands each parsed page to bindData. bindData flattens the model into the items
 * list the adapter reads, rebuilding it on refresh and appending on load-more. Every touch on the
 * list is passed to titleHelper for the title bar.
 */
package com.ixlelor.artgoer.business.exhibition;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.haarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.haarman.listviewanimations.itemmanipulation.SwipeDismissAdapter;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.HomeFeedAdapter;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.AnalyticsUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.core.util.TitlebarAnimator;
import com.ixlelor.artgoer.business.tabhome.TabHomeCallback;
import com.ixlelor.artgoer.data.HomeRecemendVoModel;
import com.ixlelor.artgoer.ui.fragment.HomeBannerFm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home feed; each list row is a one-entry map whose integer key selects the row kind in
 * HomeFeedAdapter.
 */
public class HomeFragment extends HomeBannerFm implements
        OnDismissCallback, TabHomeCallback {
    protected PullToRefreshListView pullListView;
    protected ListView listView;
    private HomeFeedAdapter adapter;
    /**
     * Shared by reference with HomeFeedAdapter, so changes appear only after notifyDataSetChanged.
     */
    private List<HashMap<Integer, Object>> items;
    TitlebarAnimator titleHelper;
    /**
     * Last page result, assigned by HomeDataHandler.
     */
    HomeRecemendVoModel recommendData;
    /**
     * Page number sent by loadData, starting at 1. HomeRefreshListener sets it before each
     * request, and bindData steps it back after an empty load-more.
     */
    int pageNo = 1;

    /**
     * Appends one page's rows to items. Only a refresh clears the list and adds the label row, the
     * empty-topic placeholder, the gallery section and the key 7 header, so a load-more adds just
     * topic, exhibit and key 8 rows. Example: a refresh with labels, no topic, 2 galleries, 1
     * exhibit and 3 works yields keys 0, 9, 1, 2, 2, 5, 6, 9, 7, 8, 8, 8.
     */
    void bindData(HomeRecemendVoModel recommendData, boolean refresh) {

        if (refresh) {
            items.clear();
        }
        if (recommendData.labelList != null && refresh) {
            // 标签
            HashMap<Integer, Object> map = new HashMap<Integer, Object>();
            map.put(0, recommendData.labelList);
            items.add(map);
        }
        if (recommendData.topic != null) {
            HashMap<Integer, Object> map = new HashMap<Integer, Object>();
            map.put(4, recommendData.topic);
            items.add(map);
        } else if (refresh) {
            HashMap<Integer, Object> map = new HashMap<Integer, Object>();
            // Placeholder row with a null value; key 9 also closes the exhibit section below.
            map.put(9, null);
            items.add(map);
        }
        if (recommendData.galleryList != null
                && recommendData.galleryList.size() > 0 && refresh) {
            HashMap<Integer, Object> map = new HashMap<Integer, Object>();
            // Section header rows store an empty string, since only the key selects the row kind.
            map.put(1, "");
            items.add(map);// 推荐商家
            for (int i = 0; i < recommendData.galleryList.size(); i++) {
                map = new HashMap<Integer, Object>();
                map.put(2, recommendData.galleryList.get(i));
                items.add(map);
            }
        }
        if (recommendData.exhibitList != null
                && recommendData.exhibitList.size() > 0) {
            HashMap<Integer, Object> map = new HashMap<Integer, Object>();
            map.put(5, "");// 推荐展览
            items.add(map);
            for (int i = 0; i < recommendData.exhibitList.size(); i++) {
                map = new HashMap<Integer, Object>();
                map.put(6, recommendData.exhibitList.get(i));
                items.add(map);
                // Flags this page's last exhibit on the model object itself.
                if (recommendData.exhibitList.size() == i + 1)
                    recommendData.exhibitList.get(i).isline = true;
            }
            map = new HashMap<Integer, Object>();
            map.put(9, null);
            items.add(map);
        }
        if (recommendData.exhibitWorkList != null
                && recommendData.exhibitWorkList.size() > 0) {
            if (refresh) {
                HashMap<Integer, Object> map = new HashMap<Integer, Object>();
                map.put(7, "");// 好戏菜单
                items.add(map);
            }
            for (int i = 0; i < recommendData.exhibitWorkList.size(); i++) {
                HashMap<Integer, Object> map = new HashMap<Integer, Object>();
                map.put(8, recommendData.exhibitWorkList.get(i));
                items.add(map);
            }
        }
        adapter.notifyDataSetChanged();
        // A load-more whose work list is present but empty ends paging. pageNo goes back one,
        // never below 1 (for example 3 becomes 2), and scroll loading is switched off until a
        // pull-down re-enables it. A null work list skips this.
        if (!refresh && recommendData.exhibitWorkList != null
                && recommendData.exhibitWorkList.size() == 0) {
            --pageNo;
            if (pageNo <= 1)
                pageNo = 1;
            pullListView.setHasMoreData(false);
        }
    }

    /**
     * Requests page pageNo asynchronously, so callers set pageNo first; the refresh flag travels
     * only inside the handler to bindData.
     */
    void loadData(boolean refresh) {
        ApiRequestParams params = new ApiRequestParams();
        String url = params.getIndexHomeUrl();
        params.normalizePageIndex(pageNo);
        Logger.verbose("首页：" + url + "?" + params.toString());
        // 调用接口
        HomeDataHandler handler = new HomeDataHandler(this, refresh);
        HttpHelper.getClient().get(url, params, handler);
    }

    /**
     * Needs rootView from the base class. The list refreshes on pull-down and loads more by
     * scrolling rather than by pull-up.
     */
    private void initSlider() {
        titleBar = (BaseTitlebar) rootView.findViewById(R.id.title_bar);
        pullListView = (PullToRefreshListView) rootView.findViewById(R.id.itemlist);
        listView = pullListView.getRefreshableView();
        listView.setDivider(new ColorDrawable(Color.WHITE));
        listView.setDividerHeight(0);
        // 0xffffff has zero alpha, so pressed rows show no highlight.
        listView.setSelector(new ColorDrawable(0xffffff));

        pullListView.setPullLoadEnabled(false);
        pullListView.setPullRefreshEnabled(true);
        pullListView.setScrollLoadEnabled(true);
        PullToRefreshBase.OnRefreshListener<ListView> listener = new HomeRefreshListener(this);
        pullListView.setOnRefreshListener(listener);

        titleBar.setRightButton(R.drawable.tabsearch, new HomeSearchClickListener(this));
        titleBar.setTitle("");
        titleHelper = TitlebarAnimator.create(context, titleBar);
        titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));

        listView.setOnTouchListener(new HomeTouchListener(this));
    }

    /**
     * Runs after initSlider, which sets listView. The banner header is added before setAdapter, as
     * older Android releases require. HomeFeedAdapter is wrapped first for swipe-dismiss and then
     * for bottom-in animation, and the list receives the outermost wrapper.
     */
    private void initAdapter() {
        listView.addHeaderView(bannerView);
        items = new ArrayList<>();
        adapter = new HomeFeedAdapter(context, items);
        SwipeDismissAdapter swipeAdapter=new SwipeDismissAdapter(adapter, this);
        SwingBottomInAnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(swipeAdapter);
        animationAdapter.setAbsListView(listView);
        listView.setAdapter(animationAdapter);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class builds rootView and bannerView, which initSlider and initAdapter use, so
        // it must run first.
        super.onCreateView(inflater, container, savedInstanceState);
        initSlider();
        initAdapter();
        // Stays visible until HomeDataHandler's success path hides it.
        showLoading();
        loadBanners(false);
        // Refresh mode, so the first page clears items and adds the section headers.
        loadData(true);
        return rootView;
    }

    /**
     * Callback required by SwipeDismissAdapter; dismissed rows are not removed from items.
     */
    @Override
    public void onDismiss(AbsListView listView, int[] reverseSortedPositions) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the page start that onResume logs under the same tab_home resource.
        AnalyticsUtil.onPageEndByResId(context,
                R.string.tab_home);
        ArtGoerApplication.changePlayMode(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtil.onPageStartByResId(context,
                R.string.tab_home);
    }
}
