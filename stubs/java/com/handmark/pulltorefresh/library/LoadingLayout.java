/*
 * Stand-in for the pull-to-refresh widget library (com.handmark.pulltorefresh.library fork with
 * footer states), which no registry serves: the base of its header and footer layouts. A state
 * change calls the hook of the new state; show(false) collapses the layout to no height.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

    /** Whether the no-more-data state shows its "more" text. */
    protected boolean isShowMore;

    private State mCurState = State.NONE;
    private State mPreState = State.NONE;
    private boolean mShown = true;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The content view a subclass shows; subclasses add it themselves. */
    protected abstract View createLoadingView(Context context, AttributeSet attrs);

    /** Shows or collapses the layout; a collapsed layout measures to no height. */
    public void show(boolean show) {
        if (show == mShown) {
            return;
        }
        mShown = show;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setState(State state) {
        if (mCurState != state) {
            mPreState = mCurState;
            mCurState = state;
            onStateChanged(state, mPreState);
        }
    }

    @Override
    public State getState() {
        return mCurState;
    }

    protected void onStateChanged(State curState, State oldState) {
        switch (curState) {
        case RESET:
            onReset();
            break;
        case PULL_TO_REFRESH:
            onPullToRefresh();
            break;
        case RELEASE_TO_REFRESH:
            onReleaseToRefresh();
            break;
        case REFRESHING:
            onRefreshing();
            break;
        case NO_MORE_DATA:
            onNoMoreData();
            break;
        default:
            break;
        }
    }

    /** How far the layout has been pulled, as a share of its content size. */
    public void onPull(float scale) {
    }

    @Override
    public int getContentSize() {
        return getHeight();
    }

    public void onNoMoreData() {
    }

    protected void onReset() {
    }

    protected void onPullToRefresh() {
    }

    protected void onReleaseToRefresh() {
    }

    protected void onRefreshing() {
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
    }

    public void setFooterBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setHanderBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setLoadPull(boolean loadPull) {
    }
}
