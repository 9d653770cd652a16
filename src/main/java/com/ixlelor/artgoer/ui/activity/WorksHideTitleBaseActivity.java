/*
 * Hides the title bar when the user drags upward and shows it again on a downward drag.
 * dispatchTouchEvent watches every touch before the views below receive it. showTitleBar and
 * hideTitleBar slide the bar with a 200 ms translationY animation and keep titleHidden in step, so
 * the state starts as shown.
 */
package com.ixlelor.artgoer.ui.activity;

import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 
 * @description:大图显示滑动隐藏标题栏动画效果，标题设定初始默认为显示状态；
 * 
 */
public class WorksHideTitleBaseActivity extends WorksBaseActivity {
	private float lastX = 0.0f;
	private float lastY = 0.0f;
	
	private ViewConfiguration viewConfig;
	private boolean titleHidden = false;
	private boolean shouldShowTitle = false;
	private boolean shouldHideTitle = false;
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		float x = ev.getX();
		float y = ev.getY();
		if (viewConfig == null) viewConfig = ViewConfiguration.get(this);
		// 最小滑动距离
		int touchSlop = viewConfig.getScaledTouchSlop();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// Distances are measured from the previous event, not from the touch-down point, so
			// only a move that jumps more than the slop between two events counts. Example: with a
			// slop of 16, x moving 5 while y goes from 300 to 270 is an upward drag, so the bar
			// hides.
			float oddX = Math.abs(x - lastX);
			float oddY = Math.abs(y - lastY);
			boolean down = (y > lastY);// 手势方向
			lastX = x;
			lastY = y;
			shouldHideTitle = (oddX < touchSlop && oddY > touchSlop && !titleHidden && !down);
			shouldShowTitle = (oddX < touchSlop && oddY > touchSlop && titleHidden && down);
			if (shouldHideTitle) {
				hideTitleBar();
			} else if (shouldShowTitle) {
				showTitleBar();
			}
			break;
		}
		// The event is always passed on, so the pager and lists still receive the gesture.
		return super.dispatchTouchEvent(ev);
	}


	public void showTitleBar() {
		// Does nothing when the bar is already shown, so repeated calls never restart the
		// animation.
		if (titleHidden) {
			titleHidden = !titleHidden;
			ObjectAnimator anim = ObjectAnimator.ofFloat(titleBar,
					"translationY", -titleBar.getHeight(), 0.0f);
			anim.setDuration(200);
			anim.setInterpolator(new AccelerateDecelerateInterpolator());
			anim.start();
		}
	}

	public void hideTitleBar() {
		if (!titleHidden) {
			titleHidden = !titleHidden;
			ObjectAnimator anim = ObjectAnimator.ofFloat(titleBar,
					"translationY", 0.0f, -titleBar.getHeight());
			anim.setInterpolator(new AccelerateDecelerateInterpolator());
			anim.setDuration(200);
			anim.start();
		}
	}
}
