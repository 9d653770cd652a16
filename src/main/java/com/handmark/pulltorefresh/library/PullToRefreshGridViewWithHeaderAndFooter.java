/*
 * Wraps a header-and-footer grid in the pull-to-refresh base, adding pull-down readiness from the
 * first row and load-more on scroll. The class listens to the grid's own scroll events, starts
 * loading when the last item is visible and more data remains, and forwards each event to an
 * optional outside listener. When scroll loading is enabled, a FooterLoadingLayout is created once
 * and added as a grid footer, and its state follows loading, completion and no-more-data.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;

import com.handmark.pulltorefresh.library.ILoadingLayout.State;

/**
 * Pull-to-refresh wrapper around a GridViewWithHeaderAndFooter, with an
 * optional load-more footer.
 */
public class PullToRefreshGridViewWithHeaderAndFooter extends PullToRefreshBase<GridViewWithHeaderAndFooter> implements
		AbsListView.OnScrollListener {

	private GridViewWithHeaderAndFooter mGridView;
	private AbsListView.OnScrollListener mScrollListener;
	private LoadingLayout mLoadMoreFooterLayout;

	public PullToRefreshGridViewWithHeaderAndFooter(Context context) {
		this(context, null);
	}

	public PullToRefreshGridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Pull-up loading starts disabled, and loading at the bottom is instead driven by
	 * setScrollLoadEnabled.
	 */
	public PullToRefreshGridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setPullLoadEnabled(false);
	}

	/**
	 * True when there is no load-more footer yet, so an unset footer never blocks loading.
	 */
	private boolean hasMoreData() {
		return null == mLoadMoreFooterLayout || mLoadMoreFooterLayout.getState() != State.NO_MORE_DATA;
	}

	private boolean isFirstItemVisible() {
		final Adapter adapter = this.mGridView.getAdapter();

        // An empty or missing adapter counts as scrolled to the top, so pulling down is allowed.
        if (null == adapter || adapter.isEmpty()) {
            return true;
        }

        int firstTop = mGridView.getChildCount() > 0 ? mGridView.getChildAt(0).getTop() : 0;
        return mGridView.getFirstVisiblePosition() == 0 && firstTop >= 0;
	}

	private boolean isLastItemVisible() {
		final Adapter adapter = mGridView.getAdapter();

		if (null == adapter || adapter.isEmpty()) {
			return true;
		} else {

			// With 10 items the last index is 9, so a last visible position of 8 or 9 goes on to
			// the pixel check.
			int lastItemPosition = adapter.getCount() - 1;
			int lastVisiblePosition = mGridView.getLastVisiblePosition();

			// One position of slack; the bottom check below decides.
			if (lastVisiblePosition >= lastItemPosition - 1) {
				final int childIndex = lastVisiblePosition - mGridView.getFirstVisiblePosition();
				final int childCount = mGridView.getChildCount();
				// Clamped so the index stays inside the attached children even if the positions
				// and child count disagree.
				final int index = Math.min(childIndex, childCount - 1);
				final View lastVisibleChild = mGridView.getChildAt(index);
				if (lastVisibleChild != null) {
					return lastVisibleChild.getBottom() <= mGridView.getBottom();
				}
			}
		}

		return false;
	}

	@Override
	protected LoadingLayout createHeaderLoadingLayout(Context context, AttributeSet attrs) {
		return new RotateLoadingLayout(context);
	}

	@Override
	protected GridViewWithHeaderAndFooter createRefreshableView(Context context, AttributeSet attrs) {
		GridViewWithHeaderAndFooter gridView = new GridViewWithHeaderAndFooter(context);
		gridView.setOnScrollListener(this);
		mGridView = gridView;
		return gridView;
	}

	@Override
	public LoadingLayout getFooterLoadingLayout() {
		// With scroll loading on this returns the load-more footer even when it is null. Otherwise
		// the base footer is used only if no load-more footer was ever made.
		if (isScrollLoadEnabled()) {
            return mLoadMoreFooterLayout;
        } else if (mLoadMoreFooterLayout != null) {
            return mLoadMoreFooterLayout;
        }

		return super.getFooterLoadingLayout();
	}

	@Override
	protected boolean isReadyForPullDown() {
		return isFirstItemVisible();
	}

	@Override
	protected boolean isReadyForPullUp() {
		return isLastItemVisible();
	}

	@Override
	public void onPullUpRefreshComplete() {
		super.onPullUpRefreshComplete();

		if (null != mLoadMoreFooterLayout) {
			mLoadMoreFooterLayout.setState(State.RESET);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (null != mScrollListener) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
		if (isScrollLoadEnabled() && hasMoreData()) {

			// The value 2 is AbsListView's fling state, so loading can start while a fling is
			// still settling as well as when idle.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE || scrollState == 2) {
				if (isReadyForPullUp()) {
					startLoading();
				}
			}
		}
		
		if (null != mScrollListener) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
	}

	/**
	 * Marks the footers as having no more data when hasMoreData is false.
	 * 
	 * @param hasMoreData
	 *            - false to show the no-more-data state
	 */
	public void setHasMoreData(boolean hasMoreData) {
		// Only false has an effect, and true never clears NO_MORE_DATA. The footer may get the
		// state twice when getFooterLoadingLayout returns the same object.
		if (!hasMoreData) {
			if (mLoadMoreFooterLayout != null) {
				mLoadMoreFooterLayout.setState(State.NO_MORE_DATA);
			}

			LoadingLayout footerLoadingLayout = getFooterLoadingLayout();
			if (null != footerLoadingLayout) {
				footerLoadingLayout.setState(State.NO_MORE_DATA);
			}
		}
	}

	/**
	 * Set the listener which receives the grid's scroll callbacks.
	 * 
	 * @param listener
	 *            - Listener to call
	 */
	public void setOnScrollListener(final AbsListView.OnScrollListener listener) {
		mScrollListener = listener;
	}

	@Override
	public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
		super.setScrollLoadEnabled(scrollLoadEnabled);

		if (scrollLoadEnabled) {
            // The footer is made once and reused. The parent check keeps repeated enabling from
            // adding it to the grid twice, and it is added as a non-selectable footer.
            if (null == mLoadMoreFooterLayout) {
                mLoadMoreFooterLayout = new FooterLoadingLayout(getContext());
            }
            if (null == mLoadMoreFooterLayout.getParent()) {
                mGridView.addFooterView(mLoadMoreFooterLayout, null, false);
            }
            // Disabling only hides the footer and leaves it attached to the grid, ready to be
            // shown again.
            mLoadMoreFooterLayout.show(true);
        } else {
            if (mLoadMoreFooterLayout != null) {
                mLoadMoreFooterLayout.show(false);
            }
        }
	}
	
	@Override
    protected void startLoading() {
        super.startLoading();

        if (null != mLoadMoreFooterLayout) {
            mLoadMoreFooterLayout.setState(State.REFRESHING);
        }
    }

}
