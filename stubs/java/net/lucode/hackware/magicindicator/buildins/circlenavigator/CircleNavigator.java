/*
 * Stand-in for the tab indicator library net.lucode.hackware.magicindicator (a fork), which no
 * registry serves: written here from the app's calls. A row of circles, one per page: the current page's circle is filled, the others are rings;
 * a tap on a circle goes to the click listener.
 */
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Draws one ring per page in a row centred in the view, each 3 dp in radius with 8 dp between
 * rings, and fills the ring at indicatorX. indicatorX slides with onPageScrolled when followTouch
 * is on, and jumps in onPageSelected when it is off. Once a click listener is set, every touch is
 * consumed. On release, the nearest ring is reported, clamped to 0 to circleCount - 1, with no
 * check of how far the finger moved.
 */
public class CircleNavigator extends View implements IPagerNavigator {

    /** Hears which circle was tapped. */
    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    private final int spacing;
    private final int strokeWidth;
    private int circleCount;
    private int circleColor = 0xFF000000;
    private boolean followTouch = true;
    private float indicatorX;
    private int current;
    private OnCircleClickListener listener;

    public CircleNavigator(Context context) {
        super(context);
        radius = UIUtil.dip2px(context, 3);
        spacing = UIUtil.dip2px(context, 8);
        strokeWidth = UIUtil.dip2px(context, 1);
    }

    /** true: the filled circle slides with the pager; false: it jumps when a page is selected. */
    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        requestLayout();
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachToMagicIndicator() {
        indicatorX = centerX(current);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = circleCount * 2 * radius + Math.max(0, circleCount - 1) * spacing
                + 2 * strokeWidth + getPaddingLeft() + getPaddingRight();
        int height = 2 * radius + 2 * strokeWidth + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        indicatorX = centerX(current);
    }

    private float startX() {
        int rowWidth = circleCount * 2 * radius + Math.max(0, circleCount - 1) * spacing;
        return (getWidth() - rowWidth) / 2f + radius;
    }

    private float centerX(int index) {
        return startX() + index * (2 * radius + spacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        for (int i = 0; i < circleCount; i++) {
            canvas.drawCircle(centerX(i), cy, radius, paint);
        }
        if (circleCount > 0) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(indicatorX, cy, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && circleCount > 0) {
            int index = Math.round((event.getX() - startX()) / (2 * radius + spacing));
            listener.onClick(Math.max(0, Math.min(circleCount - 1, index)));
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (followTouch && circleCount > 0) {
            indicatorX = centerX(position) + (2 * radius + spacing) * positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        if (!followTouch) {
            indicatorX = centerX(position);
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
