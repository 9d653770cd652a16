/*
 * Page fragment that hosts a pull-to-refresh sticky list. onCreateView inflates fm_fount_list,
 * then initListView finds the list and configures it. Scroll-state changes are passed to the
 * sticky list through ListScrollListener. Each time the page becomes visible to the user, it
 * reports itself to the HostCallback set through setHost, but only once the list view exists.
 */
package com.ixlelor.artgoer.business.found;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseFragment;
import com.ixlelor.artgoer.common.CustomViewPager;
import com.ixlelor.artgoer.common.PullToRefreshStickListView;
import com.ixlelor.artgoer.common.StickyListView;

@SuppressLint("NewApi")
public class FoundListFragment extends BaseFragment {
    protected final String logTag = "Artgoer";

    public PullToRefreshStickListView refreshListView;
    protected StickyListView stickyListView;
    private ScrollHelper scrollHelper;

    protected HostCallback host;
    private int pageNo = 0;
    private int lastPageNo = 0;

    public FoundListFragment() {
    }

    /**
     * Loading by pulling up is turned off and loading on scroll is turned on. The divider and both
     * scroll bars are removed.
     */
    private void initListView() {
        refreshListView = (PullToRefreshStickListView) rootView.findViewById(R.id.itemlist);
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        stickyListView = refreshListView.getRefreshableView();
        // stickyListView is assigned on the line above, so it is already set when the listener
        // forwards scroll states to it.
        refreshListView.setOnScrollListener(new ListScrollListener(this));
        scrollHelper = new StickyScrollHandler(this);
        stickyListView.setDivider(null);
        stickyListView.setVerticalScrollBarEnabled(false);
        stickyListView.setHorizontalScrollBarEnabled(false);
        stickyListView.setSelector(R.color.list_color);
    }

    /**
     * A host must be set for onPageLoaded to be called; with a null host, visibility changes
     * report nothing.
     */
    public void setHost(HostCallback host) {
        this.host = host;
    }

    /** The pager that holds this page; pages that need it override this. */
    public void setViewPager(CustomViewPager viewPager) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_fount_list, container, false);
        initListView();
        return rootView;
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (stickyListView != null && host != null) {
                host.onPageLoaded(this);
            }
        } else if (stickyListView != null) {
        }
    }


}
