/*
 * ListView whose fixed header holds an image pager with a parallax effect and whose footer offers
 * pull-up or tap loading. onTouchEvent turns vertical drags into header stretch or footer bottom
 * margin, scaled down by 1.8. On release, resetHeaderHeight or resetFooterHeight starts the shared
 * Scroller, and scrollTarget tells computeScroll which one to animate. HeaderHeightListener
 * measures headerHeight once; it is the threshold for header state and the reset target. A load
 * runs from startLoadMore until setPullLoadEnable is called again.
 */
package com.ixlelor.artgoer.goods.tools;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import com.nineoldandroids.view.ViewHelper;

import java.util.List;

/**
 * 商品列表界面用的是ListView，里面包含广告轮播控件。
 */
public class GListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * -1 means no gesture is in progress; onTouchEvent re-seeds it from the next event.
	 */
	protected float lastRawY = -1;// 上次触控的Y坐标
	protected boolean pullRefreshEnabled = true;
	protected int headerHeight;;// ListView头的高度
	protected GListViewHeader header;// ListView头
	protected XListViewFooter footer;
	protected boolean loadEnabled;// 是否启动加载更多
	protected boolean refreshing = false;
	protected boolean loading;// 是否正在加载中
	protected boolean footerAdded = false;
	/**
	 * Item count from the last onScroll, header and footer included; used to detect the last row.
	 */
	protected int totalItemCount;
	/**
	 * 0 animates the header's visible height, 1 the footer's bottom margin.
	 */
	protected int scrollTarget;
	protected android.widget.AbsListView.OnScrollListener scrollListener;
	protected OnRefreshListener refreshListener;
	protected OnLoadMoreListener loadMoreListener;
	protected Scroller scroller;
	/**
	 * Top of the first visible child, from onScroll; a negative value means the header has
	 * scrolled up.
	 */
	private int mScrollY;
	protected ViewPager headerPager;

	public GListView(Context context) {
		super(context);
		init(context);
	}

	public GListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public GListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Turns loading off, collapses the footer content to zero height and drops its tap handler;
	 * setPullLoadEnable undoes all three.
	 */
	public void hideFooter() {
		loadEnabled = false;
		footer.hideContent();
		footer.setOnClickListener(null);
	}

	protected void updateHeaderHeight(float f) {
		// Stretches only while the first child is not scrolled up.
		if (mScrollY >= 0) {
			header.setVisiableHeight((int) f + header.getVisiableHeight());
			if (pullRefreshEnabled && !refreshing) {
				if (header.getVisiableHeight() <= headerHeight)
					header.setState(0);// 不够轮播图的高度
				else {
					header.setState(1);// 进入下拉刷新轮播图区域
				}
			}
			// Keeps the list pinned to its first row while the header grows.
			setSelection(0);
		}
	}

	protected void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Registers on the superclass because the overridden setOnScrollListener stores a caller's
		// listener instead; onScroll and onScrollStateChanged forward to it.
		super.setOnScrollListener(this);
		header = new GListViewHeader(context);
		// Must run before setPullRefreshEnable, which uses headerPager.
		headerPager = header.getContent();
		addHeaderView(header, null, false);

		footer = new XListViewFooter(context);

		header.getViewTreeObserver().addOnGlobalLayoutListener(
				new HeaderHeightListener(this));

		// Needs the footer built above; loading stays off until setPullLoadEnable.
		hideFooter();// footer隐藏
		setPullRefreshEnable(null);
	}

	protected void notifyScrollListener() {
		// Only listeners that also implement PullScrollListener hear about pulls and header
		// animation frames.
		if (scrollListener instanceof PullScrollListener) {
			((PullScrollListener) scrollListener).onPullScroll(this);
		}
	}

	protected void updateFooterHeight(float f) {
		// e.g. margin 40 plus a 15 px pull gives 55, over 50, so state 1; a negative sum leaves
		// the margin unchanged because setBottomMargin ignores it.
		int i = (int) f + footer.getBottomMargin();
		if (loadEnabled && !loading) {
			// A margin over 50 px means state 1. A release loads more at the same 50 px threshold.
			if (i > 50)
				footer.setState(1);// 提示松开加载更多
			else
				footer.setState(0);
		}
		footer.setBottomMargin(i);
	}

	/**
	 * 向下拉时ListView头的回正动画
	 */
	protected void resetHeaderHeight() {
		int i = header.getVisiableHeight();
		// Nothing to animate unless the header is stretched beyond its measured height.
		if (i <= headerHeight || i == 0)
			return;
		if (refreshing && i <= headerHeight)// 刷新中 且不完全隐藏
			return;
		int j;
		if (!refreshing || i <= headerHeight) {
			j = headerHeight;
		} else {
			j = headerHeight;
		}
		Log.d("xlistview", "resetHeaderHeight-->" + (j - i));
		scrollTarget = 0;
		// The target is headerHeight in every branch; e.g. headerHeight 300 and visible height 420
		// animate by -120 over 400 ms.
		scroller.startScroll(0, i, 0, j - i, 400);
		invalidate();
	}

	@Override
	public void computeScroll() {
		// Animation frames run only while the header measures taller than headerHeight, and this
		// gate applies to the footer animation too.
		if (header.getMeasuredHeight() > headerHeight) {
			if (scroller.computeScrollOffset()) {

				if (scrollTarget == 0) {
					header.setVisiableHeight(scroller.getCurrY());
				} else {
					footer.setBottomMargin(scroller.getCurrY());
				}
				// Requests another frame until the Scroller finishes.
				postInvalidate();
				notifyScrollListener();
			}
			super.computeScroll();
		}

	}

	/**
	 * 上拉时ListView底部的回正动画
	 */
	protected void resetFooterHeight() {
		int i = footer.getBottomMargin();
		// A footer already at rest has nothing to return.
		if (i <= 0)
			return;
		scrollTarget = 1;
		// Animates the margin down to 0; e.g. 80 px over 400 ms.
		scroller.startScroll(0, i, 0, -i, 400);
		invalidate();
	}

	/**
	 * 检查状态并触发加载更多
	 */
	protected void startLoadMore() {
		// Needs load enabled and no load in progress. loading stays true until setPullLoadEnable
		// resets it.
		if (loadEnabled && !loading) {
			loading = true;
			// State 2 shows the progress bar.
			footer.setState(2);
			if (loadMoreListener != null)
				loadMoreListener.onLoadMore();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Adds the footer once, after an adapter exists and its last row is off screen, so short
		// lists never show it.
		if (!footerAdded && getAdapter() != null
				&& getLastVisiblePosition() != getAdapter().getCount() - 1) {// 设置了adapter
																				// 且没有显示完
			footerAdded = true;
			addFooterView(footer);

		}
	}

	/**
	 * 当发生滚动时，根据第一项的位置让轮播图做视差移动
	 */
	@Override
	public void onScroll(AbsListView absListView, int firstItemPosition,
			int visibleItemCount, int totalItemCount) {
		this.totalItemCount = totalItemCount;
		if (scrollListener != null)
			scrollListener.onScroll(absListView, firstItemPosition,
					visibleItemCount, totalItemCount);
		View itemView = absListView.getChildAt(0);
		// An empty list has no child 0; the catch swallows the exception this causes.
		try {
			mScrollY = itemView.getTop();
			if (firstItemPosition == 0 && mScrollY <= 0) {
				// Parallax: the pager moves down by half the scroll; e.g. top -200 sets Y to 100,
				// so it drifts at half speed.
				ViewHelper.setY(headerPager, -mScrollY / 2);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		if (scrollListener != null)
			scrollListener.onScrollStateChanged(absListView, scrollState);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		// Seeds the last Y in case no ACTION_DOWN reached this view.
		if (lastRawY == -1)
			lastRawY = ev.getRawY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastRawY = ev.getRawY();
			// Stops parents from taking the drag while this list handles it.
			getParent().requestDisallowInterceptTouchEvent(true);

			break;
		case MotionEvent.ACTION_UP:
		// Any action other than down or move, cancel included, ends the gesture.
		default:
			getParent().requestDisallowInterceptTouchEvent(false);
			lastRawY = -1;
			// At the top, the header returns to headerHeight; at the bottom, a release loads more
			// and the footer margin then animates back to 0.
			if (getFirstVisiblePosition() == 0) {
				resetHeaderHeight();
			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				// A drag loads only when released past 50 px.
				if (footer.getBottomMargin() > 50)
					startLoadMore();
				resetFooterHeight();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Positive when the finger moves down.
			float f1 = ev.getRawY() - lastRawY;
			lastRawY = ev.getRawY();
			if (getFirstVisiblePosition() == 0
					&& (header.getVisiableHeight() > 0 || f1 > 0)
					&& !refreshing) {
				if (pullRefreshEnabled) {
					if (f1 > 0) // 计算缩放
					{
						// Adds resistance: a 36 px downward move stretches the header by 20 px.
						// Upward moves only notify and leave the stretch to resetHeaderHeight.
						f1 /= 1.8F;
						updateHeaderHeight(f1);
					}
					notifyScrollListener();
				}

			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footer.getBottomMargin() > 0 || f1 < 0) && !loading
					&& loadEnabled) {
				// 缩放
				f1 /= 1.8F;
				// Flips the sign so an upward drag grows the margin; e.g. f1 of -90 becomes +50.
				updateFooterHeight(-f1);
			}
			break;
		}
		// Always passes the event on so normal list scrolling continues.
		return super.onTouchEvent(ev);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}

	public void setHeaderHandler(Handler handler) {
		header.setAdViewPagerHandler(handler);
	}

	public void setImgUrls(List<String> list) {
		header.setImgUrls(list);
	}

	public void setOnClickItemImageListener(
			OnItemImageClickListener onItemImageClickListener) {
		header.setOnClickItemImageListener(onItemImageClickListener);
	}

	@Override
	public void setOnScrollListener(android.widget.AbsListView.OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	/**
	 * Also clears loading, so call it after each load finishes to allow the next one.
	 */
	public void setPullLoadEnable(OnLoadMoreListener loadMoreListener) {
		loadEnabled = true;
		this.loadMoreListener = loadMoreListener;
		loading = false;
		footer.showContent();// 底部显示
		footer.setState(0);
		footer.setOnClickListener(new FooterClickListener(this));
	}

	public void setPullRefreshEnable(OnRefreshListener refreshListener) {
		pullRefreshEnabled = true;
		headerPager.setVisibility(View.VISIBLE);
		this.refreshListener = refreshListener;
	}

}
