/*
 * Shows a paged list of HomeVoModel items loaded from a URL built from the city code, the time
 * code and a type read from the fragment arguments. The first load runs 500 ms after the view is
 * built, through ListRefreshRunnable. Before each later load, ListPullToRefreshListener adjusts
 * pageIndex. ListResponseHandler puts the results into items through appendItems, which is why
 * pageIndex and items are package-visible. When a host exists, this fragment registers to receive
 * its bundles and reloads from page 1 when the time or city code changes.
 */
package com.ixlelor.artgoer.business.found;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelor.artgoer.EmptyViewListAdapter;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.viewhelper.ExhibitRecyclerHolder;
import com.ixlelor.artgoer.common.CustomViewPager;
import com.ixlelor.artgoer.core.intf.BundleListener;
import com.ixlelor.artgoer.core.intf.ItemViewFactory;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.HomeVoModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class FoundSpeakListFragment extends FoundListFragment implements
        BundleListener, ItemViewFactory {
    private EmptyViewListAdapter adapter;
    List<HomeVoModel> items;
    private CustomViewPager customViewPager;
    private String timeCode = "0";
    private String cityCode = "0";
    /**
     * 1-based page number sent as the pageIndex parameter. It is reset to 1 for fresh loads,
     * raised by pull-up, and lowered again by the response handler when a page comes back empty.
     */
    int pageIndex = 1;
    private Runnable refreshTask = new ListRefreshRunnable(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        items = new ArrayList<HomeVoModel>();
        initList();
        showLoading();
        // Posted rather than run at once, so the first request starts 500 ms after the view is
        // created.
        handler.postDelayed(refreshTask, 500);

        if (null != host)
            host.setHostCallback((BundleListener) this);
        return rootView;
    }

    void appendItems(List<HomeVoModel> dataMore) {
        if (null != dataMore)
            items.addAll(dataMore);
        if (items.size() == 0) {
            refreshListView.setHasMoreData(false);
        }
        adapter.notifyDataSetChanged();
        if (pageIndex == 1) {


        }
    }

    /**
     * 加载数据
     *
     * @param isFirst 为 true 时先清空已有数据
     */
    void loadData(final boolean isFirst, final boolean isRefresh) {
        // isFirst is handed to ListResponseHandler, which clears items before appending when it is
        // true. Only pageIndex travels in params. The city code, time code and type are given to
        // getExhibitsInitUrl to build the URL.
        ApiRequestParams params = new ApiRequestParams();
        params.put("pageIndex", pageIndex);
        String url = params.getExhibitsInitUrl(cityCode, timeCode, readExhibitionType());

        Logger.warn("展览：" + url + "?" + params.toString());
        HttpHelper.get(url, params,
                new ListResponseHandler(this, isFirst));
    }

    private int readExhibitionType() {
        Bundle bundle = getArguments();
        // Needs arguments to be set, because getArguments returns null otherwise. A missing key
        // reads as 0.
        return bundle.getInt("exibtion_type");
    }

    private void initList() {
        refreshListView.setOnRefreshListener(new ListPullToRefreshListener(this));
        adapter = new EmptyViewListAdapter(activity, items, this);
        stickyListView.setAdapter(adapter);
    }


    @Override
    public View getItemView(int position, View view, ViewGroup parent,
                            Object object) {
        ExhibitRecyclerHolder holder;
        // Recycles rows: a new row is inflated and given a holder only when no old view is passed
        // in. Otherwise the holder is read back from the view's tag.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(
                    R.layout.item_artgoer_recommend_2, null, false);
            holder = new ExhibitRecyclerHolder(activity, view);
            view.setTag(holder);
        } else {
            holder = (ExhibitRecyclerHolder) view.getTag();
        }

        holder.lineView.setVisibility(View.GONE);
        holder.bind((HomeVoModel) object);

        return view;
    }


    @Override
    protected void reload() {
        if (adapter != null) {
            pageIndex = 1;
        }
        showLoading();
        // Passes false for isFirst, so a successful response appends to items instead of clearing
        // them.
        loadData(false, true);
        super.reload();
    }

    @Override
    public void setViewPager(CustomViewPager viewPager) {
        customViewPager = viewPager;
    }

    @Override
    public void onBundleReady(Bundle bundle) {
        String timeCode = bundle.getString("TimeCode");
        String cityCode = bundle.getString("CityCode");
        Logger.warn("时间:" + timeCode + ":cityType:" + cityCode);
        // Reloads only when either code differs from the stored one. For example, with "0"/"0"
        // stored, a bundle carrying the same pair does nothing.
        if (!this.timeCode.equals(timeCode) || !this.cityCode.equals(cityCode)) {
            showLoading();
            this.timeCode = timeCode;
            this.cityCode = cityCode;
            pageIndex = 1;
            loadData(true, true);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 5 redraws the list.
        if (requestCode == 1101) {

        } else if (requestCode == 5) {
            adapter.notifyDataSetChanged();
        }
    }

}
