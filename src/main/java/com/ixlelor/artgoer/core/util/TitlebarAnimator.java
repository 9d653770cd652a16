/*
 * Watches touch events from a scrolling view and slides a title bar up out of sight or back down
 * with 200 ms translation animations. It tracks whether the bar is hidden, so each direction
 * animates only once per change.
 */
package com.ixlelor.artgoer.core.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.nineoldandroids.animation.ObjectAnimator;
import com.ixlelor.artgoer.common.BaseTitlebar;

/**
 * 上方标题栏自动隐藏效果辅助控制类：向上滑动超过阈值时隐藏标题栏，向下滑动超过阈值时显示标题栏。
 */
public class TitlebarAnimator {
	private Context context;
	private BaseTitlebar titlebar;

	private ViewConfiguration viewConfig;
	private int touchSlop;
	private float downX = (float) 0.0;
	private float downY = (float) 0.0;
	private boolean shouldHide;
	private boolean shouldToggle;
	private boolean isHidden;
	private boolean firstMove;

	private TitlebarAnimator(Context context, BaseTitlebar titlebar) {
		this.firstMove = true;
		this.downY = (float) 0.0;
		this.downX = (float) 0.0;
		this.isHidden = false;
		this.shouldToggle = false;
		this.shouldHide = false;

		this.context = context;
		this.titlebar = titlebar;
		if (viewConfig == null) {
			viewConfig = ViewConfiguration.get(this.context);
		}
		// touchSlop is the platform's minimum movement, in pixels, that counts as a scroll for
		// this context.
		touchSlop = viewConfig.getScaledTouchSlop();

	}

	public static TitlebarAnimator create(Context context, BaseTitlebar titlebar) {
		return new TitlebarAnimator(context, titlebar);
	}

	public void show() {
		if (isHidden) {
			isHidden = !isHidden;
			float[] fArray = new float[] { -titlebar.getHeight(), 0 };
			ObjectAnimator objectAnimatorUp = ObjectAnimator.ofFloat(titlebar,
					"translationY", fArray);
			objectAnimatorUp.setDuration(200);
			objectAnimatorUp.start();
		}
	}

	/**
	 * Always returns false, so the caller's view still receives the event.
	 */
	public boolean handleTouch(MotionEvent event) {
		int action = event.getAction();
		float currentX = event.getX();
		float currentY = event.getY();
		float distanceY = 0.0f;
		boolean movingDown = false;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			downX = currentX;
			downY = currentY;
			return false;
		case MotionEvent.ACTION_MOVE:
			distanceY = Math.abs(currentY - downY);
			movingDown = currentY > downY;
			// downY is replaced on every move, so each distance is measured from the previous
			// move, not from the touch-down point.
			downY = currentY;
			// The first move after a touch-down only sets the baseline. Example with a slop of 8:
			// a later move from y 400 to 390 is 10 upward, so a shown bar hides.
			if (!firstMove) {
				shouldHide = distanceY > touchSlop && !isHidden && !movingDown;
				shouldToggle = distanceY > touchSlop && isHidden && movingDown;
				if (shouldHide) {
					hide();
				} else if (shouldToggle) {
					show();
				}
			} else {
				firstMove = false;
			}
			return false;
		case MotionEvent.ACTION_UP:
			// Lifting the finger re-arms the first-move skip for the next gesture.
			firstMove = true;
			return false;
		}
		return false;
	}

	public void hide() {
		if (!isHidden) {
			isHidden = !isHidden;
			float[] fArray = new float[] { 0, -titlebar.getHeight() };
			ObjectAnimator objectAnimatorDown = ObjectAnimator.ofFloat(
					titlebar, "translationY", fArray);
			objectAnimatorDown.setDuration(200);
			objectAnimatorDown.start();
		}
	}
}
