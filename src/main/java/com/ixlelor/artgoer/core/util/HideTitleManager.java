/*
 * Hides the title bar when the user swipes upward and shows it again on a downward swipe, using
 * touch events the host forwards. ACTION_DOWN records the starting point. Each ACTION_MOVE
 * compares the new point with the previous one and then replaces it, so the thresholds apply to
 * each move step and not to the whole drag. mIsTitleHide is shared with showTitleBar and
 * hideTitleBar, so each one animates only when the state actually changes. The method returns
 * false in every case and never consumes the event.
 */
package com.ixlelor.artgoer.core.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.nineoldandroids.animation.ObjectAnimator;
import com.ixlelor.artgoer.common.BaseTitlebar;

/**
 * 根据纵向滑动手势隐藏或显示标题栏
 */
public class HideTitleManager {

    private Context mContext;
    private float lastX = 0f;
    private float lastY = 0f;
    /**
     * Fetched lazily on the first touch, because the constructor does not query it.
     */
    private ViewConfiguration configuration;
    private BaseTitlebar mTitlebar;
    private boolean mIsTitleHide = false;
    private boolean isDown = false;
    private boolean isUp = false;

    private HideTitleManager(Context context, BaseTitlebar titlebar) {
        mContext = context;
        mTitlebar = titlebar;
    }

    /**
     * The constructor is private, so this factory is the only way to create an instance.
     */
    public static HideTitleManager newInstant(Context context, BaseTitlebar titlebar) {
        return new HideTitleManager(context, titlebar);
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        if (configuration == null) {
            configuration = ViewConfiguration.get(mContext);
        }
        // The touch slop in pixels, scaled for screen density. It is used both as the upper limit
        // for horizontal movement and as the lower limit for vertical movement.
        final int minmOffset = configuration.getScaledTouchSlop();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                lastX = x;
                lastY = y;
                break;

            case MotionEvent.ACTION_MOVE:

                // Positive when the finger moves down the screen, because y grows downward.
                // Example: lastY 400 and y 380 give -20, an upward step.
                float moveOffsetY = y - lastY;
                float absOffsetY = Math.abs(moveOffsetY);
                float absOffsetX = Math.abs(x - lastX);
                // This local holds the direction of the step. The field with the same name is
                // written below through this.isDown.
                boolean isDown = moveOffsetY > 0;
                // Replacing the last point on every move makes each comparison step by step. A
                // slow drag whose steps are each under the slop never triggers a change.
                lastY = y;
                lastX = x;

                // Needs a mostly vertical step. With a slop of 8, a horizontal move of 3 and a
                // vertical move of -20 while the bar is visible, isUp is true and the bar hides.
                isUp = absOffsetX < minmOffset && absOffsetY > minmOffset && !mIsTitleHide && !isDown;
                this.isDown = absOffsetX < minmOffset && absOffsetY > minmOffset && mIsTitleHide && isDown;

                if (isUp) {
                    hideTitleBar();
                } else if (this.isDown) {
                    showTitleBar();
                }
                break;

        }
        return false;
    }

    public void showTitleBar() {
        if (mIsTitleHide) {
            // The flag is flipped before the animation starts, so a second call during the 200 ms
            // animation returns without doing anything.
            mIsTitleHide = !mIsTitleHide;
            ObjectAnimator titlebarAnimation = ObjectAnimator.
                    ofFloat(mTitlebar, "translationY", -mTitlebar.getHeight(), 0f);
            titlebarAnimation.setDuration(200);
            titlebarAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            titlebarAnimation.start();
        }
    }

    public void hideTitleBar() {
        if (!mIsTitleHide) {
            // The flag is set first, so repeated upward swipes do not restart the animation.
            mIsTitleHide = !mIsTitleHide;
            ObjectAnimator titlebarAnimation = ObjectAnimator.
                    ofFloat(mTitlebar, "translationY", 0f, -mTitlebar.getHeight());
            titlebarAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            titlebarAnimation.setDuration(200);
            titlebarAnimation.start();
        }
    }
}
