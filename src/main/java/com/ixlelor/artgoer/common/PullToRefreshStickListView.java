/*
 * Wraps a StickyListView in PullToRefreshBase and supplies the readiness tests for pulling down
 * and up. This class is the list's scroll listener: onScrollStateChanged starts loading when the
 * end is reached, then forwards to the listener from setOnScrollListener. A load-more footer
 * replaces the base footer, and startLoading, onPullUpRefreshComplete and setHasMoreData move it
 * through REFRESHING, RESET and NO_MORE_DATA.
 */
package com.ixlelor.artgoer.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;

import com.handmark.pulltorefresh.library.FooterLoadingLayout;
import com.handmark.pulltorefresh.library.ILoadingLayout.State;
import com.handmark.pulltorefresh.library.LoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh around a StickyListView, with a load-more footer at the end of the list while
 * scroll loading is enabled: a scroll that stops with the last item in view loads more, until
 * setHasMoreData(false).
 */
public class PullToRefreshStickListView extends PullToRefreshBase<StickyListView> implements
        AbsListView.OnScrollListener {

    private StickyListView listView;
    /**
     * Made on the first setScrollLoadEnabled(true) and kept afterwards; while it is set,
     * getFooterLoadingLayout returns it instead of the base footer.
     */
    private LoadingLayout loadMoreFooterLayout;
    /**
     * The list's own listener slot holds this class, so outside listeners are stored here and fed
     * from onScroll and onScrollStateChanged.
     */
    private AbsListView.OnScrollListener scrollListener;

    public PullToRefreshStickListView(Context context) {
        this(context, null);
    }

    public PullToRefreshStickListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshStickListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Pull-up loading is off; loading more is left to scroll loading in onScrollStateChanged.
        setPullLoadEnabled(false);
    }

    @Override
    protected StickyListView createRefreshableView(Context context, AttributeSet attrs) {
        StickyListView list = new StickyListView(context, attrs);
        // The id and visibility stay with this view; the list only takes the layout's list
        // attributes.
        list.setId(View.NO_ID);
        list.setVisibility(View.VISIBLE);
        list.setOnScrollListener(this);
        listView = list;
        return list;
    }

    public void setHasMoreData(boolean hasMoreData) {
        // Passing true changes nothing, so a footer already at NO_MORE_DATA stays there.
        if (!hasMoreData) {
            if (loadMoreFooterLayout != null) {
                loadMoreFooterLayout.setState(State.NO_MORE_DATA);
            }
            getFooterLoadingLayout().setState(State.NO_MORE_DATA);
        }
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    public LoadingLayout getFooterLoadingLayout() {
        if (loadMoreFooterLayout != null) {
            return loadMoreFooterLayout;
        }
        return super.getFooterLoadingLayout();
    }

    @Override
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        super.setScrollLoadEnabled(scrollLoadEnabled);
        if (scrollLoadEnabled) {
            if (loadMoreFooterLayout == null) {
                loadMoreFooterLayout = new FooterLoadingLayout(getContext());
                loadMoreFooterLayout.setState(State.RESET);
            }
            // A footer that already has a parent is not added again, so enabling twice still gives
            // one footer; false makes it not selectable.
            if (loadMoreFooterLayout.getParent() == null) {
                listView.addFooterView(loadMoreFooterLayout, null, false);
            }
            loadMoreFooterLayout.show(true);
        } else if (loadMoreFooterLayout != null) {
            loadMoreFooterLayout.show(false);
        }
    }

    @Override
    protected void startLoading() {
        super.startLoading();
        if (loadMoreFooterLayout != null) {
            loadMoreFooterLayout.setState(State.REFRESHING);
        }
    }

    @Override
    public void onPullUpRefreshComplete() {
        super.onPullUpRefreshComplete();
        if (loadMoreFooterLayout != null) {
            // RESET here replaces NO_MORE_DATA, so after the final page call setHasMoreData(false)
            // after this method, or scrolling to the end loads again.
            loadMoreFooterLayout.setState(State.RESET);
        }
    }

    @Override
    protected boolean isReadyForPullDown() {
        Adapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty() || listView.getChildCount() == 0) {
            return true;
        }
        // Row 0 must be first and not scrolled under the top padding; e.g. with padding 10, a top
        // at 10 is ready and a top at 4 is not.
        return listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullUp() {
        Adapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        // getAdapter counts the added footer, so 20 rows plus the footer give 21 and the last data
        // row, index 19, must be visible.
        if (listView.getLastVisiblePosition() < adapter.getCount() - 2) {
            return false;
        }
        View last = listView.getChildAt(listView.getChildCount() - 1);
        // The last laid-out child must also end at or above the bottom padding edge.
        return last != null && last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fling counts as well as idle, so loading can start while a fling is still running.
        if (isScrollLoadEnabled() && getFooterLoadingLayout().getState() != State.NO_MORE_DATA
                && (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING)
                && isReadyForPullUp()) {
            startLoading();
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
