/*
 * Touch moves are handled in onTouchEvent: at the top a drag grows the header's height, and at the
 * last item with load-more on it grows the footer's bottom margin, both damped by 1.8. On release,
 * a header taller than its content starts a refresh and a footer margin over 50 starts a load.
 * Then a single Scroller animates the header or footer back, with scrollTarget saying which,
 * through computeScroll. Callers end the busy states with stopRefresh and stopLoading, while a
 * LoadListener's refresh is ended after 500 ms by XMultRefreshFinisher.
 */
package com.ixlelor.frame.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.handmark.pulltorefresh.library.ILoadingLayout.State;
import com.handmark.pulltorefresh.library.RotateLoadingLayout;
import com.huewu.pla.lib.internal.PLA_AbsListView;
import com.ixlelor.artgoer.goods.tools.XListViewFooter;

/**
 * Two-column waterfall list with a pull-down refresh header at position 0 and a load-more footer
 * after the caller's footers. Pulling the header past its content refreshes; pulling the footer
 * up by more than 50 px, or tapping it, loads more while load-more is enabled.
 */
public class XMultListView extends PLA_AbsListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** Drag is damped: 1.8 px of finger movement grows the header or footer by 1 px. */
	private static final float OFFSET_RADIO = 1.8f;
	/**
	 * Footer bottom margin, in px, past which a release loads more.
	 */
	private static final int PULL_LOAD_MORE_DELTA = 50;
	private static final int SCROLL_DURATION = 400;
	/** How long a LoadListener's refresh shows before the list ends it. */
	private static final int LOAD_LISTENER_REFRESH_TIME = 500;

	private IXListViewListener listener;
	/**
	 * Both listener kinds may be set at once, and a refresh notifies both.
	 */
	LoadListener loadListener;
	private FrameLayout headerView;
	private RotateLoadingLayout headerContent;
	private XListViewFooter footerView;
	private Scroller scroller;
	/** 0 while the scroller drives the header, 1 while it drives the footer. */
	private int scrollTarget;
	/**
	 * -1 means no gesture is tracked; onTouchEvent then takes the current position as its start.
	 */
	private float lastY = -1;
	private boolean enablePullLoad;
	/**
	 * While set, no second refresh or load starts; stopRefresh and stopLoading clear these flags.
	 */
	private boolean pullRefreshing;
	private boolean pullLoading;

	public XMultListView(Context context) {
		super(context);
		init(context);
	}

	public XMultListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XMultListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context);
		headerView = new FrameLayout(context);
		headerContent = new RotateLoadingLayout(context);
		headerView.addView(headerContent, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		// Height 0 hides the header; later its height is the pull distance, with the content
		// pinned to the bottom so it appears from below as the header grows.
		headerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		super.addHeaderView(headerView);
		footerView = new XListViewFooter(context);
		// The super call skips the override, which would first remove a footer that is not yet
		// added.
		super.addFooterView(footerView);
		// Load-more stays off until setPullLoadEnable(true).
		footerView.hideContent();
	}

	/** The caller's footers go before the load-more footer, which stays last. */
	@Override
	public void addFooterView(View v) {
		// Removing and re-adding keeps the load-more footer last: adding A and then B gives A, B,
		// load-more.
		super.removeFooterView(footerView);
		super.addFooterView(v);
		super.addFooterView(footerView);
	}

	public void addFooter(View v) {
		addFooterView(v);
	}

	public boolean removeFooter(View v) {
		return removeFooterView(v);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setXListViewListener(LoadListener listener) {
		this.loadListener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (enable) {
			// Enabling also clears a load left running.
			pullLoading = false;
			footerView.showContent();
			// State 0 is set whenever idle, 1 while pulled past PULL_LOAD_MORE_DELTA, and 2 while
			// loading.
			footerView.setState(0);
			footerView.setOnClickListener(new XMultFooterClickListener(this));
		} else {
			footerView.hideContent();
			footerView.setOnClickListener(null);
		}
	}

	public void stopRefresh() {
		if (pullRefreshing) {
			// Cleared before the reset, so resetHeaderHeight shrinks to 0 rather than to the
			// content size.
			pullRefreshing = false;
			headerContent.setState(State.RESET);
			resetHeaderHeight();
		}
	}

	public void stopLoading() {
		if (pullLoading) {
			pullLoading = false;
			footerView.setState(0);
		}
	}

	/** Stops both a refresh and a load in progress. */
	public void stopRefreshAndLoading() {
		stopRefresh();
		stopLoading();
	}

	void startLoadMore() {
		// Pulls and taps during a load, or with load-more off, do nothing.
		if (!enablePullLoad || pullLoading) {
			return;
		}
		pullLoading = true;
		footerView.setState(2);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private void startRefresh() {
		pullRefreshing = true;
		headerContent.setState(State.REFRESHING);
		if (listener != null) {
			listener.onRefresh();
		}
		if (loadListener != null) {
			loadListener.onRefresh();
			// The LoadListener path ends its own refresh after 500 ms instead of waiting for
			// stopRefresh.
			postDelayed(new XMultRefreshFinisher(this), LOAD_LISTENER_REFRESH_TIME);
		}
	}

	private int getHeaderVisibleHeight() {
		// The layout height is the header's pull state; no separate field is kept.
		return headerView.getLayoutParams().height;
	}

	private void setHeaderVisibleHeight(int height) {
		LayoutParams lp = headerView.getLayoutParams();
		// Clamped at 0, so pushing up never gives a negative height.
		lp.height = Math.max(0, height);
		headerView.setLayoutParams(lp);
	}

	private void updateHeaderHeight(float delta) {
		setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
		if (!pullRefreshing) {
			int size = headerContent.getContentSize();
			// Pull fraction: content size 100 and height 150 give 1.5 and the release-to-refresh
			// state.
			headerContent.onPull(getHeaderVisibleHeight() / (float) size);
			headerContent.setState(getHeaderVisibleHeight() > size ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
		}
	}

	/** Shrinks the header back: to its content while refreshing, else out of sight. */
	private void resetHeaderHeight() {
		int height = getHeaderVisibleHeight();
		int size = headerContent.getContentSize();
		// Nothing to animate when the header is hidden, or when refreshing and already no taller
		// than its content.
		if (height == 0 || (pullRefreshing && height <= size)) {
			return;
		}
		int target = pullRefreshing ? size : 0;
		scrollTarget = 0;
		// Animates from the current height by target minus height: from 180 down to a content size
		// of 100 is a change of -80 over 400 ms.
		scroller.startScroll(0, height, 0, target - height, SCROLL_DURATION);
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		// The delta arrives damped and with its sign flipped, so pulling up adds margin.
		int margin = footerView.getBottomMargin() + (int) delta;
		// State 2 set by a running load is not overwritten.
		if (enablePullLoad && !pullLoading) {
			footerView.setState(margin > PULL_LOAD_MORE_DELTA ? 1 : 0);
		}
		footerView.setBottomMargin(margin);
	}

	private void resetFooterHeight() {
		int margin = footerView.getBottomMargin();
		if (margin > 0) {
			scrollTarget = 1;
			scroller.startScroll(0, margin, 0, -margin, SCROLL_DURATION);
			invalidate();
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Depending on scrollTarget, the scroller's Y is written as the header height or as
			// the footer margin.
			if (scrollTarget == 0) {
				setHeaderVisibleHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			// Keeps requesting frames until the scroller finishes.
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Recorded here because a down that a child consumes may never reach this view's
			// onTouchEvent.
			lastY = ev.getRawY();
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A finger moving down the screen gives a positive deltaY.
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// At the top, a downward drag, or any drag while the header is open, resizes the
			// header, so pushing up shrinks it again.
			if (isAtTop() && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (enablePullLoad && !pullLoading && getLastVisiblePosition() == getCount() - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				// Sign flipped so that dragging up grows the margin: -90 px of finger movement
				// gives +50.
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		default:
			// Up and cancel: release what was pulled.
			lastY = -1;
			if (getHeaderVisibleHeight() > 0) {
				// A refresh starts only when the header is released taller than its content and no
				// refresh is running.
				if (!pullRefreshing
						&& getHeaderVisibleHeight() > headerContent.getContentSize()) {
					startRefresh();
				}
				// Runs after startRefresh, so the refreshing flag makes the header stop at its
				// content size.
				resetHeaderHeight();
			}
			if (footerView.getBottomMargin() > 0) {
				// startLoadMore still checks pullLoading; the footer springs back either way.
				if (enablePullLoad && footerView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				resetFooterHeight();
			}
			break;
		}
		// Every event also goes to the superclass, so normal list scrolling still works.
		return super.onTouchEvent(ev);
	}
}
