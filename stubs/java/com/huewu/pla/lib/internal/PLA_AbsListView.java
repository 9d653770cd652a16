/*
 * Stand-in for the multi-column list library (com.huewu.pla.lib.internal), which no registry
 * serves: a list that lays its adapter's items out in two columns, each item going to the column
 * that is shortest so far, with full-width header rows above them and footer rows below them. It
 * scrolls and flings vertically, tells its scroll callback (plain or obfuscated form) the first
 * visible position, the visible count and the total, with headers and footers counted as
 * positions, and reports item clicks by the same positions. It keeps a view for every item
 * rather than recycling them.
 */
package com.huewu.pla.lib.internal;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class PLA_AbsListView extends PLA_AdapterView<ListAdapter> {

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChanged(PLA_AbsListView view, int scrollState);

        void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    private static final int COLUMNS = 2;

    private final List<View> mHeaders = new ArrayList<View>();
    private final List<View> mFooters = new ArrayList<View>();
    private final List<View> mItemViews = new ArrayList<View>();
    private final List<Integer> mItemTypes = new ArrayList<Integer>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    private ListAdapter mAdapter;
    private boolean mDataChanged;
    private int mContentHeight;
    private OnScrollListener mOnScrollListener;
    private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private int mReportedFirst = -1;
    private int mReportedCount = -1;
    private int mReportedTotal = -1;

    public PLA_AbsListView(Context context) {
        this(context, null);
    }

    public PLA_AbsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLA_AbsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        mItemViews.clear();
        mItemTypes.clear();
        rebuild();
    }

    public void addHeaderView(View v) {
        mHeaders.add(v);
        rebuild();
    }

    public void addFooterView(View v) {
        mFooters.add(v);
        rebuild();
    }

    public boolean removeFooterView(View v) {
        boolean removed = mFooters.remove(v);
        if (removed) {
            rebuild();
        }
        return removed;
    }

    /** Headers, items and footers. */
    public int getCount() {
        return mHeaders.size() + (mAdapter == null ? 0 : mAdapter.getCount()) + mFooters.size();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
        mReportedFirst = -1;
    }

    public void setOnScrollListener(final f listener) {
        setOnScrollListener(listener == null ? null : new OnScrollListener() {
            @Override
            public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
                listener.a(view, scrollState);
            }

            @Override
            public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                listener.a(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }

    private void rebuild() {
        mDataChanged = true;
        requestLayout();
        invalidate();
    }

    /** Puts the children back in position order: headers, items (re-bound), footers. */
    private void rebuildChildren() {
        removeAllViewsInLayout();
        for (View header : mHeaders) {
            attach(header);
        }
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        List<View> oldViews = new ArrayList<View>(mItemViews);
        List<Integer> oldTypes = new ArrayList<Integer>(mItemTypes);
        mItemViews.clear();
        mItemTypes.clear();
        for (int i = 0; i < count; i++) {
            int type = mAdapter.getItemViewType(i);
            View convert = i < oldViews.size() && oldTypes.get(i) == type ? oldViews.get(i) : null;
            View view = mAdapter.getView(i, convert, this);
            mItemViews.add(view);
            mItemTypes.add(type);
            attach(view);
        }
        for (View footer : mFooters) {
            attach(footer);
        }
    }

    private void attach(View child) {
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        addViewInLayout(child, -1, lp, true);
    }

    private boolean isItem(int index) {
        return index >= mHeaders.size() && index < mHeaders.size() + mItemViews.size();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            mDataChanged = false;
            rebuildChildren();
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int columnWidth = inner / COLUMNS;
        int[] columns = new int[COLUMNS];
        int rows = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            boolean item = isItem(i);
            int lpHeight = child.getLayoutParams().height;
            int heightSpec = lpHeight >= 0 ? MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(item ? columnWidth : inner, MeasureSpec.EXACTLY), heightSpec);
            if (item) {
                int c = shortest(columns);
                columns[c] += child.getMeasuredHeight();
            } else {
                rows += child.getMeasuredHeight();
            }
        }
        int content = getPaddingTop() + rows + tallest(columns) + getPaddingBottom();
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int height = mode == MeasureSpec.EXACTLY ? size : mode == MeasureSpec.AT_MOST ? Math.min(content, size) : content;
        setMeasuredDimension(width, height);
    }

    private static int shortest(int[] columns) {
        int c = 0;
        for (int i = 1; i < columns.length; i++) {
            if (columns[i] < columns[c]) {
                c = i;
            }
        }
        return c;
    }

    private static int tallest(int[] columns) {
        int max = 0;
        for (int h : columns) {
            max = Math.max(max, h);
        }
        return max;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int inner = Math.max(0, r - l - getPaddingLeft() - getPaddingRight());
        int columnWidth = inner / COLUMNS;
        int y = getPaddingTop();
        int[] columns = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int h = child.getVisibility() == GONE ? 0 : child.getMeasuredHeight();
            if (isItem(i)) {
                if (columns == null) {
                    columns = new int[COLUMNS];
                    for (int c = 0; c < COLUMNS; c++) {
                        columns[c] = y;
                    }
                }
                int c = shortest(columns);
                int x = left + c * columnWidth;
                child.layout(x, columns[c], x + columnWidth, columns[c] + h);
                columns[c] += h;
            } else {
                if (columns != null) {
                    y = tallest(columns);
                    columns = null;
                }
                child.layout(left, y, left + inner, y + h);
                y += h;
            }
        }
        if (columns != null) {
            y = tallest(columns);
        }
        mContentHeight = y + getPaddingBottom();
        int scrollY = clampScroll(getScrollY());
        if (scrollY != getScrollY()) {
            scrollTo(0, scrollY);
        }
        reportScroll();
    }

    protected int getMaxScrollY() {
        return Math.max(0, mContentHeight - getHeight());
    }

    private int clampScroll(int y) {
        return Math.max(0, Math.min(y, getMaxScrollY()));
    }

    /** True when the list shows its first row at the top. */
    protected boolean isAtTop() {
        return getScrollY() <= 0;
    }

    /** True when the list is scrolled to its end. */
    protected boolean isAtBottom() {
        return getScrollY() >= getMaxScrollY();
    }

    public int getFirstVisiblePosition() {
        int top = getScrollY();
        int bottom = top + getHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getBottom() > top && child.getTop() < bottom) {
                return i;
            }
        }
        return 0;
    }

    public int getLastVisiblePosition() {
        int top = getScrollY();
        int bottom = top + getHeight();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getBottom() >= top && child.getTop() <= bottom) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        reportScroll();
    }

    private void reportScroll() {
        if (mOnScrollListener == null) {
            return;
        }
        int first = getFirstVisiblePosition();
        int last = getLastVisiblePosition();
        int count = last < first ? 0 : last - first + 1;
        int total = getChildCount();
        if (first != mReportedFirst || count != mReportedCount || total != mReportedTotal) {
            mReportedFirst = first;
            mReportedCount = count;
            mReportedTotal = total;
            mOnScrollListener.onScroll(this, first, count, total);
        }
    }

    private void setScrollState(int state) {
        if (mScrollState != state) {
            mScrollState = state;
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrollStateChanged(this, state);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            mDownX = ev.getX();
            mDownY = ev.getY();
            mLastY = mDownY;
            mDragging = !mScroller.isFinished();
            mScroller.abortAnimation();
            break;
        case MotionEvent.ACTION_MOVE:
            if (!mDragging && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                mDragging = true;
                mLastY = ev.getY();
                setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            mDragging = false;
            break;
        default:
            break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            mDownX = ev.getX();
            mDownY = ev.getY();
            mLastY = mDownY;
            mDragging = !mScroller.isFinished();
            mScroller.abortAnimation();
            return true;
        case MotionEvent.ACTION_MOVE:
            if (!mDragging && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                mDragging = true;
                mLastY = ev.getY();
                setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            }
            if (mDragging) {
                scrollTo(0, clampScroll(Math.round(getScrollY() - (ev.getY() - mLastY))));
                mLastY = ev.getY();
            }
            return true;
        case MotionEvent.ACTION_UP:
            if (mDragging) {
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                if (Math.abs(velocity) > mMinimumVelocity && getMaxScrollY() > 0) {
                    mScroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, getMaxScrollY());
                    setScrollState(OnScrollListener.SCROLL_STATE_FLING);
                    postInvalidateOnAnimation();
                } else {
                    setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
                }
            } else {
                clickAt(mDownX, mDownY);
            }
            endTouch();
            return true;
        case MotionEvent.ACTION_CANCEL:
            if (mDragging) {
                setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
            }
            endTouch();
            return true;
        default:
            return true;
        }
    }

    private void endTouch() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void clickAt(float x, float y) {
        int contentX = (int) x + getScrollX();
        int contentY = (int) y + getScrollY();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && contentX >= child.getLeft() && contentX < child.getRight()
                    && contentY >= child.getTop() && contentY < child.getBottom()) {
                long id = isItem(i) ? mAdapter.getItemId(i - mHeaders.size()) : -1;
                performItemClick(child, i, id);
                return;
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, clampScroll(mScroller.getCurrY()));
            postInvalidateOnAnimation();
        } else if (mScrollState == OnScrollListener.SCROLL_STATE_FLING) {
            setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
        }
    }
}
