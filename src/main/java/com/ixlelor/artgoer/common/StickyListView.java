/*
 * Measures how far a list has scrolled when its first row can differ in height from the others.
 * The height of row 0 is remembered while row 0 is in view, in getFirstViewScrollTop or when a
 * scroll settles, and it is used once row 0 has left.
 */
package com.ixlelor.artgoer.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * List under a sticky header. Its first row is as tall as the header, and the page reads how far
 * that row has scrolled to move the header with the list.
 */
public class StickyListView extends ListView {

    /** The first row's height, kept while it is in view, to measure scrolls past it. */
    private int firstRowHeight;

    public StickyListView(Context context) {
        super(context);
    }

    public StickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * How far the list has scrolled from its top: the part of the first row scrolled out of view,
     * or once that row is gone, at least its whole height.
     */
    public int getFirstViewScrollTop() {
        View first = getChildAt(0);
        if (first == null) {
            // An empty or not yet laid-out list counts as not scrolled.
            return 0;
        }
        if (getFirstVisiblePosition() == 0) {
            firstRowHeight = first.getHeight();
            // E.g. padding 0 and row 0's top at -30 gives 30.
            return getPaddingTop() - first.getTop();
        }
        // A remembered height of 300 with the first visible row's top at -50 gives 350. Rows in
        // between are not counted, and the height is 0 until row 0 has been seen.
        return firstRowHeight + getPaddingTop() - first.getTop();
    }

    /**
     * Called from the page's scroll listener. When a scroll comes to rest, a first row left
     * partly out of view keeps its height for later reads.
     */
    public void handleScrollStateChanged(AbsListView view, int state) {
        if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && getFirstVisiblePosition() == 0
                && getChildAt(0) != null) {
            firstRowHeight = getChildAt(0).getHeight();
        }
    }
}
