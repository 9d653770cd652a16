/*
 * Keeps a horizontal swipe inside this scroll view when it sits in a paging parent: the parent is
 * told not to intercept from the down event until up or cancel.
 */
package com.ixlelor.artgoer.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 放在ViewPager中的横向滚动视图：按下后由自己处理横向滑动，不让ViewPager翻页
 */
public class ViewPagerHorizontalScrollView extends HorizontalScrollView {

	public ViewPagerHorizontalScrollView(Context context) {
		super(context);
	}

	public ViewPagerHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
			// Set on down, before the gesture turns horizontal, so the parent cannot take it over
			// partway.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getParent() != null) {
			// Cleared on up or cancel so the parent can intercept the next gesture.
			getParent().requestDisallowInterceptTouchEvent(false);
		}
		return super.onTouchEvent(ev);
	}
}
