/*
 * Watches drags on the work detail list and slides the bottom bar with a 200 ms translationY
 * animation. A move counts only when its vertical step exceeds the touch slop while its horizontal
 * step stays under it. A downward drag while collapsed calls show(), and an upward drag while
 * expanded calls hide().
 */
package com.ixlelor.artgoer.ui.fragment;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.nineoldandroids.animation.ObjectAnimator;
import com.ixlelor.artgoer.common.DisplayUtil;

public class BottomBarTouchListener implements View.OnTouchListener {

	private View barView;
	private Context context;
	private float downX;
	private float downY;
	/**
	 * True after show() ran and false after hide(); it keeps each animation from repeating.
	 */
	private boolean expanded;
	private boolean swipeHide;
	private boolean swipeShow;
	private ViewConfiguration touchConfig;
	final WorkDetailFragment fragment;

	public BottomBarTouchListener(WorkDetailFragment fragment,
			Context context, View barView) {
		this.fragment = fragment;
		this.downX = 0.0F;
		this.downY = 0.0F;
		this.expanded = false;
		this.swipeShow = false;
		this.swipeHide = false;
		this.context = context;
		this.barView = barView;
	}

	/**
	 * Animates translationY from 0 to the full screen height, moving the bar down by one screen.
	 */
	public void show() {
		if (!this.expanded) {
			this.expanded = (!this.expanded);
			ObjectAnimator animator = ObjectAnimator.ofFloat(
					this.barView,
					"translationY",
					new float[] { 0.0F,
							DisplayUtil.getScreenHeight(this.fragment.activity) });
			animator.setInterpolator(new AccelerateDecelerateInterpolator());
			animator.setDuration(200L);
			animator.start();
		}
	}

	/**
	 * Animates from screen height minus the bar's height back to 0.
	 */
	public void hide() {
		if (this.expanded) {
			this.expanded = (!this.expanded);
			ObjectAnimator animator = ObjectAnimator.ofFloat(
					this.barView,
					"translationY",
					new float[] {
							DisplayUtil.getScreenHeight(this.fragment.activity) - barView.getHeight(),
							0.0F });
			animator.setInterpolator(new AccelerateDecelerateInterpolator());
			animator.setDuration(200L);
			animator.start();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		if (this.touchConfig == null) {
			this.touchConfig = ViewConfiguration.get(this.context);
		}
		// The configuration is fetched once and cached; the slop is read on every event.
		int touchSlop = this.touchConfig.getScaledTouchSlop();
		switch (action) {
		case 0:
			this.downY = y;
			this.downX = x;
			break;
		case 2: {
			float deltaY = Math.abs(y - this.downY);
			float deltaX = Math.abs(x - this.downX);
			boolean isMovingDown = y > this.downY;

			// Reset on each move event, so the deltas measure one step rather than the whole drag.
			// A drag made only of steps under the slop never triggers.
			this.downY = y;
			this.downX = x;
			this.swipeHide = (deltaX < touchSlop) && (deltaY > touchSlop) && this.expanded
					&& (!isMovingDown);
			this.swipeShow = (deltaX < touchSlop) && (deltaY > touchSlop) && (!this.expanded)
					&& isMovingDown;
			if (this.swipeHide) {
				hide();
			} else if (this.swipeShow) {
				show();
			}
			break;
		}
		default:
			break;
		}
		// Returns false so the list still receives the events and scrolls.
		return false;
	}
}
