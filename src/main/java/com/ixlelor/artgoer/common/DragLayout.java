/*
 * Lays out the left panel full-size at 0, and the main panel plus the optional follow view at
 * mainLeft. A ViewDragHelper with DragCallback handles touches and settling. open and close start
 * a smooth slide to range or 0, and computeScroll keeps requesting animation frames.
 * dispatchDragEvent, given the main panel's left edge, reports progress and open or close changes
 * to the listener.
 */
package com.ixlelor.artgoer.common;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑抽屉：第一个子视图是左侧面板，第二个是主面板；主面板向右拖出最多 range（宽度的六成），
 * 可有一个跟随主面板移动的视图
 */
public class DragLayout extends FrameLayout {

	ViewDragHelper dragHelper;
	View leftPanel;
	View mainPanel;
	View followView;
	boolean followEnabled;
	int width;
	int height;
	int range;
	/** 主面板当前的左边位置 */
	int mainLeft;

	private DragLayoutListener listener;
	private DragState state = DragState.Close;

	public DragLayout(Context context) {
		super(context);
		init();
	}

	public DragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		dragHelper = ViewDragHelper.create(this, new DragCallback(this));
	}

	public void setDragListener(DragLayoutListener listener) {
		this.listener = listener;
	}

	public void setFollowView(View view) {
		followView = view;
		// The follow view is laid out only while one is set; passing null turns it off.
		followEnabled = view != null;
	}

	public DragState getState() {
		return state;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Child order matters: with fewer than two children these stay null and onLayout would
		// throw.
		leftPanel = getChildAt(0);
		mainPanel = getChildAt(1);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = w;
		height = h;
		// For example, a width of 1080 gives a range of 648; range stays 0 until the first size
		// change.
		range = (int) (w * 0.6f);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		leftPanel.layout(0, 0, width, height);
		mainPanel.layout(mainLeft, 0, mainLeft + width, height);
		if (followEnabled) {
			followView.layout(mainLeft, 0, mainLeft + width, height);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		dragHelper.processTouchEvent(e);
		// Returns true so this layout keeps receiving the rest of the gesture after the drag
		// helper takes it.
		return true;
	}

	@Override
	public void computeScroll() {
		// While the helper is still settling, another frame is requested, which calls
		// computeScroll again.
		if (dragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	public void open() {
		if (dragHelper.smoothSlideViewTo(mainPanel, range, 0)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	public void close() {
		if (dragHelper.smoothSlideViewTo(mainPanel, 0, 0)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	/**
	 * 拖动中通知偏移比例，到达两端时通知打开或关闭
	 */
	void dispatchDragEvent(int left) {
		// With no listener set, state is not updated either, so getState follows positions only
		// while a listener is set.
		if (listener == null) {
			return;
		}
		// A range of 0 before sizing gives a percent of 0 instead of an infinite or NaN ratio; for
		// example, left 324 of range 648 gives 0.5.
		float percent = range == 0 ? 0 : left / (float) range;
		listener.onSlide(percent);
		DragState last = state;
		// Only an exact 0 or exactly range counts as closed or open; every position in between is
		// Drag.
		if (left == 0) {
			state = DragState.Close;
		} else if (left == range) {
			state = DragState.Open;
		} else {
			state = DragState.Drag;
		}
		// The listener hears onClose or onOpen once per arrival rather than on every call at that
		// position, and hears nothing on entering Drag.
		if (last != state) {
			if (state == DragState.Close) {
				listener.onClose();
			} else if (state == DragState.Open) {
				listener.onOpen();
			}
		}
	}
}
