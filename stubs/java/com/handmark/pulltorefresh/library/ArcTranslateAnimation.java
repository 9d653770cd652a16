/*
 * Stand-in for the pull-to-refresh widget library (com.handmark.pulltorefresh.library fork with
 * footer states), which no registry serves: moves a view from one x to another along an arc that
 * rises half the distance above the straight line between the two points.
 */
package com.handmark.pulltorefresh.library;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ArcTranslateAnimation extends Animation {

    private final float mFromX;
    private final float mToX;
    private final float mFromY;
    private final float mToY;

    public ArcTranslateAnimation(float fromXDelta, float toXDelta, int fromYDelta, int toYDelta) {
        mFromX = fromXDelta;
        mToX = toXDelta;
        mFromY = fromYDelta;
        mToY = toYDelta;
    }

    @Override
    protected void applyTransformation(float t, Transformation tr) {
        float x = mFromX + (mToX - mFromX) * t;
        float rise = Math.abs(mToX - mFromX) / 2f;
        float y = mFromY + (mToY - mFromY) * t - rise * (float) Math.sin(Math.PI * t);
        tr.getMatrix().setTranslate(x, y);
    }
}
