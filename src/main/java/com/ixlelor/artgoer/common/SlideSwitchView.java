/*
 * Draws a pill-shaped switch with a round knob from one boolean, checked. Clicks reach
 * performClick, which flips the state, redraws and then tells the listener; setChecked only
 * redraws.
 */
package com.ixlelor.artgoer.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滑动开关：点击切换开/关并通知监听者；setChecked 只改状态不通知
 */
public class SlideSwitchView extends View {

	private boolean checked;
	private OnSwitchChangeListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public SlideSwitchView(Context context) {
		super(context);
		init();
	}

	public SlideSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setClickable(true);
	}

	public void setOnChangeListener(OnSwitchChangeListener listener) {
		this.listener = listener;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		invalidate();
	}

	public boolean isChecked() {
		return checked;
	}

	@Override
	public boolean performClick() {
		setChecked(!checked);
		if (listener != null) {
			listener.onSwitchChanged(this, checked);
		}
		// super.performClick still runs any OnClickListener and returns whether one was set.
		return super.performClick();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Defaults to 50 by 28 dp; resolveSize lets an exact size from the parent win and caps the
		// default at an AT_MOST limit.
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
				resolveSize((int) (28 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight();
		float w = getWidth();
		paint.setColor(checked ? 0xFFEA5520 : 0xFFCCCCCC);
		rect.set(0, 0, w, h);
		canvas.drawRoundRect(rect, h / 2, h / 2, paint);
		paint.setColor(0xFFFFFFFF);
		// The knob sits h/2 in from the on or off end, with a radius 2 px under half the height;
		// e.g. w 150 and h 84 give centre 108 when on, 42 when off, radius 40.
		float cx = checked ? w - h / 2 : h / 2;
		canvas.drawCircle(cx, h / 2, h / 2 - 2, paint);
	}
}
