/*
 * Stand-in for the pull-to-refresh widget library (com.handmark.pulltorefresh.library fork with
 * footer states), which no registry serves: pull-to-refresh around a GridView. A grid has no
 * footer rows, so scroll loading and the no-more-data state use the footer below the grid.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.ILoadingLayout.State;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> implements AbsListView.OnScrollListener {

    private GridView mGridView;

    public PullToRefreshGridView(Context context) {
        this(context, null);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setPullLoadEnabled(false);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView gridView = new GridView(context, attrs);
        gridView.setId(View.NO_ID);
        gridView.setVisibility(View.VISIBLE);
        gridView.setOnScrollListener(this);
        mGridView = gridView;
        return gridView;
    }

    public void setHasMoreData(boolean hasMoreData) {
        if (!hasMoreData) {
            getFooterLoadingLayout().setState(State.NO_MORE_DATA);
        }
    }

    @Override
    protected boolean isReadyForPullDown() {
        Adapter adapter = mGridView.getAdapter();
        if (adapter == null || adapter.isEmpty() || mGridView.getChildCount() == 0) {
            return true;
        }
        return mGridView.getFirstVisiblePosition() == 0 && mGridView.getChildAt(0).getTop() >= 0;
    }

    @Override
    protected boolean isReadyForPullUp() {
        Adapter adapter = mGridView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        if (mGridView.getLastVisiblePosition() < adapter.getCount() - 1) {
            return false;
        }
        View last = mGridView.getChildAt(mGridView.getChildCount() - 1);
        return last != null && last.getBottom() <= mGridView.getHeight();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (isScrollLoadEnabled() && getFooterLoadingLayout().getState() != State.NO_MORE_DATA
                && scrollState == SCROLL_STATE_IDLE && isReadyForPullUp()) {
            startLoading();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
