/*
 * Stand-in for the pull-to-refresh widget library (com.handmark.pulltorefresh.library fork with
 * footer states), which no registry serves: the view group that holds a refreshable view between
 * a header above it and a footer below it. Dragging down while the view is at its top pulls the
 * header in; released past the header's content size it refreshes and calls the listener's
 * onPullDownToRefresh. Dragging up at the bottom does the same with the footer and
 * onPullUpToRefresh when pull loading is enabled. onRefreshComplete puts both back.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.handmark.pulltorefresh.library.ILoadingLayout.State;

public abstract class PullToRefreshBase<T extends View> extends ViewGroup {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** A drag of 2.5 px moves the header by 1 px. */
    private static final float OFFSET_RADIO = 2.5f;
    private static final int SCROLL_DURATION = 200;

    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private final T mRefreshableView;
    private final int mTouchSlop;
    private OnRefreshListener<T> mRefreshListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mPullLoadEnabled;
    private boolean mScrollLoadEnabled;
    private boolean mPullLoading;
    private boolean mBeingDragged;
    private boolean mPullingDown;
    private float mLastMotionY = -1;
    private SmoothScroll mSmoothScroll;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderLayout = createHeaderLoadingLayout(context, attrs);
        mFooterLayout = createFooterLoadingLayout(context, attrs);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mHeaderLayout.setState(State.RESET);
        mFooterLayout.setState(State.RESET);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullDown();

    protected abstract boolean isReadyForPullUp();

    protected LoadingLayout createHeaderLoadingLayout(Context context, AttributeSet attrs) {
        return new RotateLoadingLayout(context);
    }

    protected LoadingLayout createFooterLoadingLayout(Context context, AttributeSet attrs) {
        return new FooterLoadingLayout(context);
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    protected LoadingLayout getHeaderLoadingLayout() {
        return mHeaderLayout;
    }

    public LoadingLayout getFooterLoadingLayout() {
        return mFooterLayout;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        mPullRefreshEnabled = pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        mPullLoadEnabled = pullLoadEnabled;
    }

    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        mScrollLoadEnabled = scrollLoadEnabled;
    }

    public boolean isScrollLoadEnabled() {
        return mScrollLoadEnabled;
    }

    protected boolean isPullRefreshing() {
        return mHeaderLayout.getState() == State.REFRESHING;
    }

    protected boolean isPullLoading() {
        return mPullLoading;
    }

    /** Ends a pull-down refresh and any load in progress, hiding header and footer again. */
    public void onRefreshComplete() {
        if (isPullRefreshing()) {
            mHeaderLayout.setState(State.RESET);
            if (getScrollY() < 0) {
                smoothScrollTo(0);
            }
        }
        onPullUpRefreshComplete();
    }

    /** Ends a load started by a pull-up or by scrolling to the end. */
    public void onPullUpRefreshComplete() {
        mPullLoading = false;
        if (mFooterLayout.getState() == State.REFRESHING) {
            mFooterLayout.setState(State.RESET);
        }
        if (getScrollY() > 0) {
            smoothScrollTo(0);
        }
    }

    /** Starts loading more: what a pull-up released past the footer or a scroll to the end does. */
    protected void startLoading() {
        if (mPullLoading) {
            return;
        }
        mPullLoading = true;
        if (mPullLoadEnabled) {
            mFooterLayout.setState(State.REFRESHING);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onPullUpToRefresh(this);
        }
    }

    /** Starts a refresh: what a pull-down released past the header does. */
    protected void startRefreshing() {
        if (isPullRefreshing()) {
            return;
        }
        mHeaderLayout.setState(State.REFRESHING);
        if (mRefreshListener != null) {
            mRefreshListener.onPullDownToRefresh(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        ViewGroup.LayoutParams lp = mRefreshableView.getLayoutParams();
        mRefreshableView.measure(getChildMeasureSpec(widthMeasureSpec, padH, lp.width),
                getChildMeasureSpec(heightMeasureSpec, padV, lp.height));
        int width = resolveSize(mRefreshableView.getMeasuredWidth() + padH, widthMeasureSpec);
        int height = resolveSize(mRefreshableView.getMeasuredHeight() + padV, heightMeasureSpec);
        int contentWidth = Math.max(0, width - padH);
        int contentHeight = Math.max(0, height - padV);
        mRefreshableView.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        int loadingWidth = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
        int loadingHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeaderLayout.measure(loadingWidth, loadingHeight);
        mFooterLayout.measure(loadingWidth, loadingHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = left + mRefreshableView.getMeasuredWidth();
        int bottom = top + mRefreshableView.getMeasuredHeight();
        mHeaderLayout.layout(left, top - mHeaderLayout.getMeasuredHeight(), right, top);
        mRefreshableView.layout(left, top, right, bottom);
        mFooterLayout.layout(left, bottom, right, bottom + mFooterLayout.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mPullRefreshEnabled && !mPullLoadEnabled) {
            return false;
        }
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            mLastMotionY = ev.getY();
            mBeingDragged = false;
            break;
        case MotionEvent.ACTION_MOVE:
            float deltaY = ev.getY() - mLastMotionY;
            if (!mBeingDragged && Math.abs(deltaY) > mTouchSlop) {
                startDragIfReady(deltaY);
                if (mBeingDragged) {
                    mLastMotionY = ev.getY();
                }
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            mBeingDragged = false;
            break;
        default:
            break;
        }
        return mBeingDragged;
    }

    private void startDragIfReady(float deltaY) {
        if (mPullRefreshEnabled && (deltaY > 0 || getScrollY() < 0) && isReadyForPullDown()) {
            mBeingDragged = true;
            mPullingDown = true;
        } else if (mPullLoadEnabled && (deltaY < 0 || getScrollY() > 0) && isReadyForPullUp()) {
            mBeingDragged = true;
            mPullingDown = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            mLastMotionY = ev.getY();
            return mPullRefreshEnabled || mPullLoadEnabled;
        case MotionEvent.ACTION_MOVE:
            float deltaY = ev.getY() - mLastMotionY;
            if (!mBeingDragged) {
                if (Math.abs(deltaY) <= mTouchSlop) {
                    return true;
                }
                startDragIfReady(deltaY);
                if (!mBeingDragged) {
                    return false;
                }
            }
            mLastMotionY = ev.getY();
            if (mPullingDown) {
                pullHeaderLayout(deltaY / OFFSET_RADIO);
            } else {
                pullFooterLayout(deltaY / OFFSET_RADIO);
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (!mBeingDragged) {
                return false;
            }
            mBeingDragged = false;
            if (mPullingDown) {
                if (mHeaderLayout.getState() == State.RELEASE_TO_REFRESH) {
                    startRefreshing();
                }
                smoothScrollTo(isPullRefreshing() ? -mHeaderLayout.getContentSize() : 0);
            } else {
                if (mFooterLayout.getState() == State.RELEASE_TO_REFRESH) {
                    startLoading();
                }
                smoothScrollTo(mPullLoading && mPullLoadEnabled ? mFooterLayout.getContentSize() : 0);
            }
            return true;
        default:
            return false;
        }
    }

    private void pullHeaderLayout(float delta) {
        int scrollY = Math.min(0, Math.round(getScrollY() - delta));
        scrollTo(0, scrollY);
        if (isPullRefreshing()) {
            return;
        }
        int size = Math.max(1, mHeaderLayout.getContentSize());
        mHeaderLayout.onPull(Math.abs(scrollY) / (float) size);
        mHeaderLayout.setState(Math.abs(scrollY) > size ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
    }

    private void pullFooterLayout(float delta) {
        int scrollY = Math.max(0, Math.round(getScrollY() - delta));
        scrollTo(0, scrollY);
        State state = mFooterLayout.getState();
        if (mPullLoading || state == State.NO_MORE_DATA) {
            return;
        }
        int size = Math.max(1, mFooterLayout.getContentSize());
        mFooterLayout.onPull(scrollY / (float) size);
        mFooterLayout.setState(scrollY > size ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
    }

    private void smoothScrollTo(int y) {
        if (mSmoothScroll != null) {
            removeCallbacks(mSmoothScroll);
        }
        mSmoothScroll = new SmoothScroll(getScrollY(), y);
        post(mSmoothScroll);
    }

    private class SmoothScroll implements Runnable {
        private final int mFrom;
        private final int mTo;
        private final Interpolator mInterpolator = new DecelerateInterpolator();
        private long mStart = -1;

        SmoothScroll(int from, int to) {
            mFrom = from;
            mTo = to;
        }

        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            if (mStart < 0) {
                mStart = now;
            }
            float done = Math.min(1f, (now - mStart) / (float) SCROLL_DURATION);
            scrollTo(0, mFrom + Math.round((mTo - mFrom) * mInterpolator.getInterpolation(done)));
            if (done < 1f) {
                postDelayed(this, 16);
            } else if (mSmoothScroll == this) {
                mSmoothScroll = null;
            }
        }
    }
}
