/*
 * Stand-in for the staggered grid com.etsy.android.grid.StaggeredGridView (a fork with
 * setOnCalcuteOverListener), which the served 1.0.5 lacks: written here from the app's calls.
 * Lays the adapter's items out in two columns, each item going under the shorter column, reports
 * the height that shows them all to its `p` listener, and reports item taps.
 */
package com.etsy.android.grid;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class StaggeredGridView extends AdapterView<ListAdapter> {

    /**
     * Always two columns here, unlike the Etsy grid, which takes its column count from layout
     * attributes and by default uses two in portrait and three in landscape.
     */
    private static final int COLUMNS = 2;

    private ListAdapter adapter;
    private p calculateOverListener;
    private int reportedHeight = -1;
    private int contentHeight;
    private int[] tops = new int[0];
    private int[] columnOf = new int[0];
    private float downX, downY;
    private final int touchSlop;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }

        @Override
        public void onInvalidated() {
            reload();
        }
    };

    public StaggeredGridView(Context context) {
        this(context, null);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StaggeredGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnCalcuteOverListener(p listener) {
        calculateOverListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reload();
    }

    private void reload() {
        removeAllViewsInLayout();
        reportedHeight = -1;
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // Every item's view is made at once, with no view to reuse, and all of them stay
                // attached, and this view never scrolls. The Etsy grid is a scrolling list at
                // heart: it makes views only for the rows on screen and reuses those scrolled
                // away.
                View child = adapter.getView(i, null, this);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                addViewInLayout(child, i, lp, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private int columnWidth(int width) {
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(columnWidth(width), MeasureSpec.EXACTLY);
        int count = getChildCount();
        int[] columns = new int[COLUMNS];
        tops = new int[count];
        columnOf = new int[count];
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int childHeightSpec = lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            int shortest = 0;
            for (int c = 1; c < COLUMNS; c++) {
                if (columns[c] < columns[shortest]) {
                    shortest = c;
                }
            }
            columnOf[i] = shortest;
            tops[i] = columns[shortest];
            columns[shortest] += child.getMeasuredHeight();
        }
        int tallest = 0;
        for (int c = 0; c < COLUMNS; c++) {
            tallest = Math.max(tallest, columns[c]);
        }
        contentHeight = tallest + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columnWidth = columnWidth(r - l);
        for (int i = 0; i < getChildCount() && i < tops.length; i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + columnOf[i] * columnWidth;
            int top = getPaddingTop() + tops[i];
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (calculateOverListener != null && adapter != null && contentHeight != reportedHeight) {
            reportedHeight = contentHeight;
            // Told after this layout pass, as the listener resizes the grid.
            post(new Runnable() {
                @Override
                public void run() {
                    if (calculateOverListener != null) {
                        calculateOverListener.a(reportedHeight);
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        onTouchEvent(event);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    int position = positionAt((int) event.getX(), (int) event.getY());
                    if (position >= 0) {
                        performItemClick(getChildAt(position), position, adapter.getItemId(position));
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private int positionAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return -1;
    }
}
