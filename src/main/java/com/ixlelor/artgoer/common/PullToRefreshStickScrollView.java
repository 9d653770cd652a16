/*
 * Supplies PullToRefreshBase with a StickyScrollView and the two edge tests it uses to allow a
 * pull.
 */
package com.ixlelor.artgoer.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh around a StickyScrollView: it pulls down at the top of the scroll range and up
 * at its bottom.
 */
public class PullToRefreshStickScrollView extends PullToRefreshBase<StickyScrollView> {

    public PullToRefreshStickScrollView(Context context) {
        this(context, null);
    }

    public PullToRefreshStickScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshStickScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected StickyScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // Layout attributes are not passed to the inner scroll view; only the context is.
        return new StickyScrollView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullUp() {
        StickyScrollView scrollView = getRefreshableView();
        View child = scrollView.getChildAt(0);
        // Without a child it is always ready. Otherwise the scroll must reach the child height
        // minus the view height, e.g. heights of 2000 and 800 need 1200. A child shorter than the
        // view gives a negative limit, so any position is ready.
        return child == null || scrollView.getScrollY() >= child.getHeight() - scrollView.getHeight();
    }
}
